/*
 * Shows a bottom-anchored confirmation dialog for a mobile prepaid recharge, filled from fragment
 * arguments: biller, mobile number, amount and an optional coupon result. onCreateView reads a
 * shared preference to decide whether coupons apply to recharges, binds the views through initView
 * and then fills them. onStart sizes and places the window, and onResume takes over the back key.
 * Clicks route through onClick: confirming hands the current coupon code to the host
 * RechargeActivity, the coupon row posts a fetch whose reply arrives in onResult and may swap this
 * dialog for a coupon picker, and the cancel icon clears an applied coupon.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.activity.RechargeActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.FetchCouponModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Acts as its own click listener and as the network callback, so fetchCouponList passes this
 * instance and the reply comes back into onResult.
 */
public class RechargeTransactionConfirmationDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {
    private TextView tvCategory, tvAmount,tvCoupnApp, tvCouponAmount, tvCustDetails;
    private String billerName = "";
    private String billerImage = "";
    private String customermobile = "";
    private String totalAmount = "";
    /**
     * amount and totalAmount are both read from the amountRecharge argument; amount is also sent
     * as udf2 in the coupon fetch and forwarded to the coupon picker.
     */
    private String amount;
    private String mParamaterName = "";
    private String mParamaterValue = "";
    private TextView txtBillerName, txtActualAmount, txtTotalAmount, txt_biller_mbl, txt_biller_details;
    private TextView txtClose, txtSubmit;
    private ImageView operator_item, bbpscancel;
    private ImageLoader imageLoader;
    private String billerCategory = "";
    private DisplayImageOptions options;
    /**
     * couponAmount starts at "0" so the coupon line still shows a figure when no couponResult
     * argument is given; couponResult holds the raw JSON passed in.
     */
    private String couponAmount = "0", couponResult;
    /**
     * Filled from reducedAmt in couponResult; when non-empty it replaces totalAmount on the total
     * line.
     */
    private String reducedAmount = "";
    private RelativeLayout relCouponApplied;
    private LinearLayout llCouponView;
    /**
     * Captured in onAttach and used for preferences, window sizing and network calls, so it must
     * be set before onCreateView runs.
     */
    private Activity mActivity;
    RelativeLayout tvCouponCode;
    /**
     * Null when the argument is absent, emptied when a coupon is cancelled, and turned from null
     * into an empty string before it is passed on submit.
     */
    private String couponCode = "";
    View viewTop, viewBottom;
    /**
     * Set only in onCreateView from the coupon_service preference; while false every coupon view
     * is hidden.
     */
    private boolean isCouponEnabled;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host activity for later calls that run while the fragment is attached.
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recharge_transaction_confirmation, container, false);
        try {
            // Each window tweak sits inside the try because getDialog() returns null when the
            // fragment is not shown as a dialog, and a failure there must not stop the view from
            // inflating.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            TordaZa.logEvent("RechargeTransactionConfirmationDialog onCreateView Called");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // The preference holds one service name or several joined by pipes; for example
            // "A|RECHARGE" splits into two entries and the second one enables coupons.
            String couponServiceList= PreferenceManager.getDefaultSharedPreferences(mActivity).getString("coupon_service","");
            if (couponServiceList != null && couponServiceList.length() > 0) {
                if (couponServiceList.contains("|")) {
                    // The pipe is escaped because split takes a regular expression, in which a
                    // bare pipe matches the empty string and would split between every character.
                    String couponService[] = couponServiceList.split("\\|");
                    for (int i=0; i<couponService.length; i++) {
                        // The match ignores case, so "recharge" also enables coupons.
                        if (couponService[i].equalsIgnoreCase("RECHARGE"))
                            isCouponEnabled = true;
                    }
                } else {
                    if (couponServiceList.equalsIgnoreCase("RECHARGE")) {
                        isCouponEnabled = true;
                    }
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // Views must be bound before the filling step below, which uses them without null checks.
        initView(view);
        try {
            imageLoader = ImageLoader.getInstance();
            // An empty or failing image URL shows the no_operator_bg placeholder; loaded images
            // are cached in memory and on disk.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.no_operator_bg)
                    .showImageOnFail(R.drawable.no_operator_bg).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            billerName = getArguments().getString("billerName");
            billerImage = getArguments().getString("billerImage");
            customermobile = getArguments().getString("customermobile");
            // Both fields read the same key, so with no coupon the actual, amount and total lines
            // all show the same figure.
            totalAmount = getArguments().getString("amountRecharge");
            amount = getArguments().getString("amountRecharge");
            mParamaterValue = getArguments().getString("mParamaterValue");
            // The category label is always the mobile prepaid string, not an argument.
            billerCategory = getString(R.string.mobile_prepaid);
            try {
                couponCode = getArguments().getString("couponCode");
                couponResult = getArguments().getString("couponResult");
                // For example a couponResult of {"couponAmt":"10","reducedAmt":"90"} shows the
                // coupon line as the currency prefix plus 10 and the total as the prefix plus 90.
                if (couponResult != null && couponResult.length() > 0) {
                    JSONObject object = new JSONObject(couponResult);
                    couponAmount = object.optString("couponAmt");
                    reducedAmount = object.optString("reducedAmt");
                }
            } catch (Exception ex) {
                // A couponResult that is not valid JSON is logged; couponAmount stays "0",
                // reducedAmount stays empty and the rest of the view still fills.
                Crashlytics.logException(ex);
            }
            txt_biller_mbl.setText(customermobile);
            tvCategory.setText(billerCategory);
            txt_biller_details.setText(mParamaterValue);
            tvCouponCode.setOnClickListener(this);
            imageLoader.displayImage(billerImage, operator_item, options);
            // The currency prefix is joined here without a space, unlike the other amount lines.
            tvCouponAmount.setText(getActivity().getResources().getString(R.string.rupayy)+couponAmount);
            txtBillerName.setText(billerName);
            txtActualAmount.setText(getString(R.string.rupayy) + " " + amount);
            tvAmount.setText(getString(R.string.rupayy) + " " + amount);
            // With reducedAmount "90" and totalAmount "100" the total shows 90; with reducedAmount
            // empty or null it falls back to 100.
            if (reducedAmount != null && reducedAmount.length() > 0)
                txtTotalAmount.setText(getString(R.string.rupayy) + " " + reducedAmount);
            else
                txtTotalAmount.setText(getString(R.string.rupayy) + " " + totalAmount);
            // Any non-null code, including an empty one, shows the applied row with the code in
            // bold ahead of the success text.
            if(couponCode != null){
                relCouponApplied.setVisibility(View.VISIBLE);
                tvCouponCode.setVisibility(View.GONE);
                String text = "<b>" + couponCode + "</b> " + getString(R.string.coupan_applied_success);
                tvCoupnApp.setText(Html.fromHtml(text));
            } else{
                relCouponApplied.setVisibility(View.GONE);
                tvCouponCode.setVisibility(View.VISIBLE);
            }
            // This runs after the visibility choice above so that disabling coupons overrides it,
            // hiding the row, the applied notice and both dividers.
            if(!isCouponEnabled) {
                tvCouponCode.setVisibility(View.GONE);
                relCouponApplied.setVisibility(View.GONE);
                llCouponView.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A missing argument or view failure is logged, and the partly filled view is still
            // returned.
            Crashlytics.logException(e);
        }


        return view;
    }

    /**
     * Binds views by id and wires the close, submit and coupon-cancel listeners; the coupon row's
     * listener is attached later in onCreateView.
     */
    private void initView(View view) {
        tvAmount = (TextView) view.findViewById(R.id.tvAmount);
        tvCategory = (TextView) view.findViewById(R.id.tvCategory);
        tvCouponAmount = (TextView) view.findViewById(R.id.tvCouponAmount);
        txt_biller_mbl = (TextView) view.findViewById(R.id.txt_biller_mbl);
        txt_biller_details = (TextView) view.findViewById(R.id.txt_biller_details);
        tvCustDetails = (TextView) view.findViewById(R.id.tvCustDetails);
        tvCouponCode = (RelativeLayout) view.findViewById(R.id.tvCouponCode);
        operator_item = (ImageView) view.findViewById(R.id.operator_item);
        txtBillerName = (TextView) view.findViewById(R.id.txt_bbps);
        txtActualAmount = (TextView) view.findViewById(R.id.actual_amount);
        txtTotalAmount = (TextView) view.findViewById(R.id.amount_total);
        txtClose = (TextView) view.findViewById(R.id.close);
        txtSubmit = (TextView) view.findViewById(R.id.submit);
        bbpscancel = (ImageView) view.findViewById(R.id.bbpscancel);
        viewTop = view.findViewById(R.id.viewTop);
        viewBottom = view.findViewById(R.id.viewBottom);
        relCouponApplied = (RelativeLayout) view.findViewById(R.id.relCouponApplied);
        llCouponView = (LinearLayout) view.findViewById(R.id.llCouponView);
        tvCoupnApp = (TextView) view.findViewById(R.id.tvCoupnApp);
        txtClose.setOnClickListener(this);
        txtSubmit.setOnClickListener(this);
        bbpscancel.setOnClickListener(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog gets its content, which is why
        // it is done here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Touching outside does not dismiss, so the dialog can be left only through close,
            // submit, the back key or the coupon flow.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    try{
        TordaZa.startScreen("RechargeTransactionConfirmationDialog onResume StartScreen");
    }catch (Exception ex){
        Crashlytics.logException(ex);
    }
        try {
        MudraApplication.setScreenName(mActivity, "Recharge confirmation dialog","Recharge confirmation dialog");
        }catch (Exception ex ){
            Crashlytics.logException(ex); }
        // The root view takes focus so key events reach the listener set below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP dismisses once per back press; returning true consumes
                // the key, and every other key is passed on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    try {
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return true;
                } else
                    return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
            // The window exists by onStart, so sizing is applied here: full display width (1080 px
            // times 1f stays 1080 px), wrapped height, anchored to the bottom with the
            // DialogAnimation style.
            try {
                Dialog dialog = getDialog();
                // Without a dialog there is no window to size, so the method stops here.
                if (dialog == null)
                    return;
                int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                int displayWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
                dialog.getWindow().setLayout((int) (displayWidth * 1f), height);

                try {
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                try {
                    TordaZa.logEvent("RechargeTransactionConfirmationDialog Cancel Called");
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
                try {
                    MudraApplication
                            .setGoogleEvent(
                                    RechargeTransactionConfirmationDialog.this.getClass().getSimpleName() + "- Recharge BBPS Transaction cancel clicked",
                                    "clicked",
                                    "Do Recharge Transaction cancel clicked");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                dismiss();
                break;
            case R.id.submit:
                try {
                    TordaZa.logEvent("Recharge Txn Initiated");
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
                try {
                    MudraApplication
                            .setGoogleEvent(
                                    RechargeTransactionConfirmationDialog.this.getClass().getSimpleName() + "- Do Recharge Transaction confirm clicked",
                                    "clicked",
                                    "Do Recharge Transaction confirm clicked");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                // Normalised so hitRechargeService receives an empty string rather than null when
                // no coupon was applied.
                if(couponCode==null)
                    couponCode="";
                try {
                    MudraApplication.setGoogleEvent(RechargeTransactionConfirmationDialog.this.getClass().getSimpleName()+"Confirm recharge","clicked","Confirm recharge");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The event records the seconds elapsed since the service_land_time
                    // preference, which defaults to 0 when absent.
                    MudraApplication.setEventView(new PubsubReqestModel("Recharge Txn","Processed","RechargeTransactionConfirmationDialog","","",CommonUtility.timeDiffInSecond(PreferenceManager.getDefaultSharedPreferences(mActivity).getLong("service_land_time", 0L)),"Initiated",billerName));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The recharge is forwarded only when the host is a RechargeActivity; with any
                // other host the dialog just dismisses and no request is made.
                if(mActivity instanceof RechargeActivity) {
                    RechargeActivity rechargeActivity = ((RechargeActivity) requireActivity());
                    rechargeActivity.hitRechargeService(couponCode);
                }
                dismiss();
                break;
            case R.id.tvCouponCode:
                try {
                    TordaZa.logEvent("RechargeTransactionConfirmationDialog Fetch Copupan Called");
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
                try {
                    MudraApplication
                            .setGoogleEvent(
                                    RechargeTransactionConfirmationDialog.this.getClass().getSimpleName() + "- Recharge Coupon Fetched clicked",
                                    "clicked",
                                    "Recharge Coupon Fetched clicked");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                // The fetch runs in the background; this dialog stays open until onResult decides
                // what to show.
                fetchCouponList();
                break;
            case R.id.bbpscancel:
                try {
                    TordaZa.logEvent("RechargeTransactionConfirmationDialog Cancel Coupan Called");
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
                try {
                    // Any failure while resetting the coupon is logged so the click does not crash
                    // the dialog.
                    setCancelCoupon();
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
                break;
        }
    }
    /**
     * Restores the view to its no-coupon state: the applied row is hidden, the coupon row shown
     * again, the code cleared and the amounts reset to the original recharge amount.
     */
    private void setCancelCoupon() {
        relCouponApplied.setVisibility(View.GONE);
        tvCouponCode.setVisibility(View.VISIBLE);
        // Set to a plain "0" without the currency prefix used elsewhere.
        tvCouponAmount.setText("0");
        couponCode = "";
        try {
            MudraApplication.setGoogleEvent(RechargeTransactionConfirmationDialog.this.getClass().getSimpleName() + "- Recharge Coupon cancel",
                    "clicked", "Recharge Coupon cancel");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            txtActualAmount.setText(getString(R.string.rupayy) + " " + amount);
            tvAmount.setText(getString(R.string.rupayy) + " " + amount);
            // Because reducedAmount is set to "0" just above, the check below always takes the
            // else branch and the total shows totalAmount, for example 100.
            reducedAmount = "0";
            if (!reducedAmount.equalsIgnoreCase("0"))
                txtTotalAmount.setText(getString(R.string.rupayy) + " " + reducedAmount);
            else
                txtTotalAmount.setText(getString(R.string.rupayy) + " " + totalAmount);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Builds the request from the common parameters plus the auth token, agent id, mobile number,
     * amount and preferred language. It posts them to the coupon API with the
     * RESULT_FETCH_COUPON_API tag, which onResult uses to recognise the reply.
     */
    private void fetchCouponList() {

        try {
            HashMap<String, Object> basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(mActivity);
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""));
            basicUrlParamsJson.put("serviceCode", "Recharge");
            basicUrlParamsJson.put("mobileNo", customermobile);
            basicUrlParamsJson.put("udf2", amount);
            // The stored language is upper-cased before sending, so "en" is sent as "EN".
            basicUrlParamsJson.put("lang", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.LANG_PREF, "").toUpperCase());
            new AEPSNetworkRequestClass(this, mActivity).makePostRequestObjetMap(Constants.FETCH_COUPON_API, true, basicUrlParamsJson, Constants.RESULT_FETCH_COUPON_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            JSONObject js = new JSONObject(result);
            String status = js.optString("responseStatus");
            String errorCode = js.optString("responseCode");
            String remarks = js.optString("responseDesc");
            if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_COUPON_API)) {
                    // Only "S" and "SU" count as success; any other status goes to the logout
                    // check and then to the alert.
                    if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("SU")) {
                        FetchCouponModel fetchCouponModel = new Gson().fromJson(result, FetchCouponModel.class);
                        // A payload with no active coupons shows a toast and leaves this dialog
                        // open with its current coupon state.
                        if(fetchCouponModel.getPayload().getActive() != null && fetchCouponModel.getPayload().getActive().size()>0) {
                            // The picker receives the raw reply and the same recharge details,
                            // with the amount under the key "amount"; this dialog dismisses after
                            // showing it, so the picker replaces it.
                            RechargeCoupanCode rechargeCoupanCode = new RechargeCoupanCode();
                            Bundle bundle = new Bundle();
                            bundle.putString("couponResult", result);
                            bundle.putString("amount", amount);
                            bundle.putString("customermobile", customermobile);
                            bundle.putString("billerName", billerName);
                            bundle.putString("billerImage", billerImage);
                            bundle.putString("billerCategory", billerCategory);
                            bundle.putString("mParamaterValue", mParamaterValue);
                            rechargeCoupanCode.setArguments(bundle);
                            rechargeCoupanCode.show(getActivity().getSupportFragmentManager(), "QuickPayScreen");
                            dismiss();
                        }
                        else
                        {
                            Toast.makeText(getActivity(),"You do not have any coupons active.",Toast.LENGTH_LONG).show();
                        }
                    }
                    else if (errorCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        // The logout response code ends the session and clears the task instead of
                        // showing the error.
                        KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                    } else {
                        // Any other failure shows responseDesc in an alert over the still-open
                        // dialog.
                        AlertManagerKt.showAlertDialog(mActivity, "", remarks);
                    }
            }

        } catch (Exception e) {
            // A reply that is not valid JSON, or lacks a payload, is only logged; the user sees no
            // message.
            Crashlytics.logException(e);
        }
    }
}
