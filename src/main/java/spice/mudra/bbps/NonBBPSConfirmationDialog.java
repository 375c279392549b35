/*
 * Shows a bottom-anchored confirmation for a recharge or non-BBPS bill before payment. It is
 * filled from the fragment arguments and, when present, from an applied coupon's JSON. onAttach
 * keeps the host activity, onCreateView reads preferences and arguments into fields and views, and
 * onStart sizes the window. The coupon link posts a fetch request whose reply arrives in onResult
 * and may replace this dialog with a coupon list. Submit passes the coupon code to the host
 * activity's hitRechargeApi and closes the dialog.
 */
package spice.mudra.bbps;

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

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.CouponsListDialog;
import spice.mudra.model.FetchCouponModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Implements VolleyResponse so that AEPSNetworkRequestClass can deliver the coupon fetch reply to
 * onResult.
 */
public class NonBBPSConfirmationDialog extends DialogFragment implements View.OnClickListener, VolleyResponse  {

    private Activity mActivity;
    private ImageView operator_item;
    /**
     * Set only in onCreateView from the coupon_service preference; while it is false, every coupon
     * view is hidden.
     */
    private boolean isCouponEnabled = false;
    /**
     * amount and totalAmount both start from the amountRecharge argument. amount is displayed and
     * sent with the coupon request, while totalAmount is the total shown when no reduced amount
     * exists.
     */
    private String billerName = "", billerImage = "", customermobile = "",amount, totalAmount = "", mParamaterName = "", mParamaterValue = "", billerCategory = "";
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    private TextView txt_biller_mbl, tvCategory, tvCustDetails,tvCoupnApp,tvAmount,tvPayment;
    private TextView txt_biller_details,tvCouponAmount;
    private TextView txtBillerName,txtActualAmount,txtTotalAmount;
    private TextView txtClose,txtSubmit;
    private ImageView bbpscancel;
    RelativeLayout tvCouponCode;
    private LinearLayout llView,llCouponView;
    private RelativeLayout relCouponApplied;
    View viewTop,viewBottom;
    /**
     * couponAmount stays "0" and reducedAmount stays empty until couponResult supplies couponAmt
     * and reducedAmt. couponCode becomes null when its argument is absent.
     */
    private String couponAmount = "0",reducedAmount="",couponCode = "";
    private String couponResult;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recharge_transaction_confirmation, container, false);
        try {
            // The window tweaks are wrapped so that a failure here is only logged and does not
            // stop view creation.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // mActivity is already set here because onAttach runs before onCreateView. The
            // preference holds service names separated by |, and coupons are enabled when any one
            // of them equals RECHARGE ignoring case. For example, "BBPS|recharge" enables them,
            // while an empty or absent value leaves them off.
            String firebaseServices = PreferenceManager.getDefaultSharedPreferences(mActivity).getString("coupon_service", "");
            if (firebaseServices != null && firebaseServices.length() > 0) {
                if (firebaseServices.contains("|")) {
                    String newString[] = firebaseServices.split("\\|");
                    for (int i = 0; i < newString.length; i++) {
                        if (newString[i].equalsIgnoreCase("RECHARGE")) {
                            isCouponEnabled = true;
                        }
                    }

                } else {
                    if (firebaseServices.equalsIgnoreCase("RECHARGE")) {
                        isCouponEnabled = true;
                    }
                }
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
        // initView has to run before any view field is touched below.
        initView(view);
        tvPayment.setText(R.string.payment_confirmation);
        try {
            imageLoader = ImageLoader.getInstance();
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.no_operator_bg)
                    .showImageOnFail(R.drawable.no_operator_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)  .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // All argument reads and view filling share one try. An exception partway through,
            // such as a null billerCategory at the equalsIgnoreCase call, is logged and leaves the
            // later views unfilled.
            billerName = getArguments().getString("billerName");
            billerImage = getArguments().getString("billerImage");
            customermobile = getArguments().getString("customermobile");
            totalAmount = getArguments().getString("amountRecharge");
            amount = getArguments().getString("amountRecharge");

            mParamaterName = getArguments().getString("mParamaterName");
            mParamaterValue = getArguments().getString("mParamaterValue");
            billerCategory = getArguments().getString("billerCategory");
            // Mobile Postpaid hides llView; every other category shows it.
            if(billerCategory.equalsIgnoreCase("Mobile Postpaid")) {
                llView.setVisibility(View.GONE);
            }else{
                llView.setVisibility(View.VISIBLE);
            }
            tvCustDetails.setText(mParamaterName);
            txt_biller_details.setText(mParamaterValue);
            try {
                couponCode = getArguments().getString("couponCode");
                couponResult = getArguments().getString("couponResult");
                // couponResult is the raw JSON of an applied coupon. optString yields an empty
                // string for a missing key, so a reply without reducedAmt falls back to the plain
                // total below.
                if (couponResult != null && couponResult.length() > 0) {

                    JSONObject jsonObject = new JSONObject(couponResult);
                    couponAmount = jsonObject.optString("couponAmt");
                    reducedAmount = jsonObject.optString("reducedAmt");
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

            txt_biller_mbl.setText(customermobile);
            tvCategory.setText(billerCategory);
            tvCouponCode.setOnClickListener(this);
            imageLoader.displayImage(billerImage, operator_item, options);
            tvCouponAmount.setText(getActivity().getResources().getString(R.string.rupayy)+couponAmount);
            txtBillerName.setText(billerName);
            txtActualAmount.setText(getString(R.string.rupayy)+" "+amount);
            tvAmount.setText(getString(R.string.rupayy)+" "+amount);
            // Example: amount "500" with couponResult {"couponAmt":"20","reducedAmt":"480"} shows
            // 500 as the actual amount and 480 as the total. Without a reduced amount, the total
            // shows 500.
            if(reducedAmount !=null && reducedAmount.length()>0){
                txtTotalAmount.setText(getString(R.string.rupayy)+" "+reducedAmount);
            }else{
                txtTotalAmount.setText(getString(R.string.rupayy)+" "+totalAmount);
            }
            // A non-null code switches to the applied-coupon banner, with the code in bold, and
            // hides the coupon link.
            if(couponCode !=null ){
                relCouponApplied.setVisibility(View.VISIBLE);
                tvCouponCode.setVisibility(View.GONE);
                String finalText = "<b>" + couponCode + "</b> "+getString(R.string.coupan_applied_success);
                tvCoupnApp.setText(Html.fromHtml(finalText));
            }else {
                relCouponApplied.setVisibility(View.GONE);
                tvCouponCode.setVisibility(View.VISIBLE);
            }

            // Runs after the branch above so that a disabled coupon service overrides it. It hides
            // the link, the banner, the coupon row and its two divider views.
            if(!isCouponEnabled) {
                tvCouponCode.setVisibility(View.GONE);
                relCouponApplied.setVisibility(View.GONE);
                llCouponView.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE has to be requested before the window gets its content, which is why it
        // is set here rather than in onCreateView.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Taps outside the window do not close the dialog; only close, submit, the back key or
            // a coupon list opening do.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return dialog;
    }

    /**
     * Binds every view field and wires close, submit and the remove-coupon icon to onClick. The
     * coupon link gets its listener later, in onCreateView.
     */
    private void initView(View view) {

        tvAmount = view.findViewById(R.id.tvAmount);
        tvCategory = view.findViewById(R.id.tvCategory);
        tvPayment = view.findViewById(R.id.tvPayment);
        tvCouponAmount = view.findViewById(R.id.tvCouponAmount);
        txt_biller_mbl = view.findViewById(R.id.txt_biller_mbl);
        txt_biller_details = view.findViewById(R.id.txt_biller_details);
        tvCustDetails = view.findViewById(R.id.tvCustDetails);
        tvCouponCode = view.findViewById(R.id.tvCouponCode);
        operator_item = view.findViewById(R.id.operator_item);

        txtBillerName = view.findViewById(R.id.txt_bbps);
        txtActualAmount = view.findViewById(R.id.actual_amount);
        txtTotalAmount = view.findViewById(R.id.amount_total);
        txtClose = view.findViewById(R.id.close) ;
        txtSubmit = view.findViewById(R.id.submit);
        bbpscancel = view.findViewById(R.id.bbpscancel);

        relCouponApplied = view.findViewById(R.id.relCouponApplied);
        llView = view.findViewById(R.id.llView);
        llCouponView = view.findViewById(R.id.llCouponView);
        tvCoupnApp = view.findViewById(R.id.tvCoupnApp);
        viewTop = view.findViewById(R.id.viewTop);
        viewBottom = view.findViewById(R.id.viewBottom);

        txtClose.setOnClickListener(this);
        txtSubmit.setOnClickListener(this);
        bbpscancel.setOnClickListener(this);


    }
    /**
     * Posts the coupon lookup for this recharge. It sends the basic parameters plus the auth
     * token, agent id, service code Recharge, the customer mobile, the amount in udf2, and the
     * language preference upper-cased (empty if unset). The reply comes back through onResult
     * tagged with RESULT_FETCH_COUPON_API.
     */
    private void fetchCouponList(){

        try {

            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mActivity);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("serviceCode", "Recharge");
            params.put("mobileNo", customermobile);
            params.put("udf2", amount);
            params.put("lang", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.LANG_PREF, "").toUpperCase());

            AEPSNetworkRequestClass network = new AEPSNetworkRequestClass(this,mActivity);
            network.makePostRequestObjetMap(Constants.FETCH_COUPON_API, true, params, Constants.RESULT_FETCH_COUPON_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {

        // Each case logs its analytics event in its own try, so a tracking failure does not block
        // the action that follows.
        switch (view.getId()) {

            case R.id.close:

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Non BBPS Transaction cancel clicked", "clicked", "Do Non Transaction cancel clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                dismiss();
                break;
            case R.id.submit:
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Do Non Transaction confirm clicked", "clicked", "Do Non Transaction confirm clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // A missing coupon is handed on as an empty string, never null.
                if(couponCode == null)
                    couponCode = "";
                // Only RechargeOperator and QuickPayScreen hosts trigger the recharge; with any
                // other host, the dialog simply closes.
                if(mActivity instanceof RechargeOperator)
                    ((RechargeOperator) getActivity()).hitRechargeApi(couponCode);
                else if(mActivity instanceof QuickPayScreen)
                    ((QuickPayScreen) getActivity()).hitRechargeApi(couponCode);
                this.dismiss();
                break;

            case R.id.tvCouponCode:
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Non BBPS Coupon Fetched clicked", "clicked", "Non BBPS Coupon Fetched clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Nothing opens directly here; the coupon list appears only after onResult
                // receives a successful reply with active coupons.
                fetchCouponList();
                break;
            case R.id.bbpscancel:

                try {
                    // Wrapped so that a failure while resetting the coupon views is logged instead
                    // of escaping the click.
                    setCancelCoupon();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }
    }
    /**
     * Drops the applied coupon. It shows the coupon link again, sets the coupon amount text to 0,
     * clears couponCode so that submit sends an empty code, and puts the total back to
     * totalAmount.
     */
    private void setCancelCoupon(){
        relCouponApplied.setVisibility(View.GONE);
        tvCouponCode.setVisibility(View.VISIBLE);
        tvCouponAmount.setText("0");
        couponCode = "";
        try{
            txtActualAmount.setText(getString(R.string.rupayy)+" "+amount);
            tvAmount.setText(getString(R.string.rupayy)+" "+amount);
            reducedAmount = "0";
            if(!"0".equalsIgnoreCase("0")){
                txtTotalAmount.setText(getString(R.string.rupayy)+" "+reducedAmount);
            }else{
                txtTotalAmount.setText(getString(R.string.rupayy)+" "+totalAmount);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // getDialog is null when the fragment is not shown as a dialog, and then there is no
            // window to size.
            if (getDialog() == null) {
                return;
            }
            // Width is the full screen width (multiplier 1) and height wraps the content. Together
            // with bottom gravity, this pins the dialog to the bottom edge.
            int width = mActivity.getResources().getDisplayMetrics().widthPixels;

            float multiplier = 1;
            getDialog().getWindow().setLayout((int) (width * multiplier), RelativeLayout.LayoutParams.WRAP_CONTENT);

            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for preferences, network requests, logout and alerts, and for the host-type check
        // on submit.
        mActivity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view has to be focusable and focused to receive key events; otherwise the
        // back-key listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release, so one back press dismisses once. Returning true
                // consumes the press, and every other key falls through.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    try {
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onResult(String result, String requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String responseStatus = jsonObject.optString("responseStatus");
            String responseCode = jsonObject.optString("responseCode");
            String responseDesc = jsonObject.optString("responseDesc");

            // Only the coupon fetch request code is handled; replies with any other code are
            // ignored.
            if (requestCode.equalsIgnoreCase(Constants.RESULT_FETCH_COUPON_API)) {
                // Both S and SU count as success.
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {

                    Gson userResp = new Gson();
                    FetchCouponModel fetchCoupon = userResp.fromJson(result, FetchCouponModel.class);

                    // With at least one active coupon, the full raw reply and this transaction's
                    // details go to CouponsListDialog, and this dialog is dismissed. An empty or
                    // null active list shows a toast and keeps this dialog open.
                    if (fetchCoupon.getPayload().getActive() != null && fetchCoupon.getPayload().getActive().size() > 0) {
                        CouponsListDialog dialogScreen = new CouponsListDialog();

                        Bundle bundle = new Bundle();
                        bundle.putString("couponResult", result);
                        bundle.putString("result", "");
                        bundle.putString("amount", amount);
                        bundle.putString("customermobile", customermobile);
                        bundle.putBoolean("fromBBPS", false);
                        bundle.putString("billerName", billerName);
                        bundle.putString("billerImage", billerImage);
                        bundle.putString("billerCategory", billerCategory);
                        bundle.putString("mParamaterName", mParamaterName);
                        bundle.putString("mParamaterValue", mParamaterValue);
                        dialogScreen.setArguments(bundle);
                        dialogScreen.show(getActivity().getSupportFragmentManager(), "QuickPayScreen");
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), "You do not have any coupons active.", Toast.LENGTH_LONG).show();
                    }

                } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    // The logout response code ends the session through logoutWithClearTask.
                    KotlinCommonUtilityKt.logoutWithClearTask(mActivity, "", "", "", false);
                } else {
                    // Any other failure shows the server's responseDesc in an alert.
                    AlertManagerKt.showAlertDialog(mActivity, "", responseDesc);
                }
            }
        }catch (Exception e){
            // Malformed JSON, or a reply whose payload is missing, is only logged, and the dialog
            // stays as it was.
            Crashlytics.logException(e);
        }
    }


}
