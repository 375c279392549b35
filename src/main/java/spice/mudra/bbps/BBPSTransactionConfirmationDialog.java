/*
 * Shows a bottom-docked confirmation sheet for a bill payment, built from its arguments bundle:
 * biller details, the bill amount, fee figures parsed from a fee response JSON, and any coupon
 * already applied. The agent can toggle a customer convenience fee (CCF) flag with a checkbox row
 * or a switch. Either control saves the flag to shared preferences, asks the server for new fee
 * figures and, from the checkbox row, also sends the flag to the server. The agent can also open a
 * coupon list or a fee slab dialog, or confirm. Every network reply arrives in onResult, which
 * branches on the result tag its request was sent with, and confirming hands the current
 * convenience fee and coupon code to the host activity's hitPayBillApi.
 */
package spice.mudra.bbps;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
 * Acts as its own click listener for the close, submit, coupon, coupon-cancel and slab views, and
 * as the VolleyResponse callback for every request it sends, so both onClick and onResult branch
 * on an identifier.
 */
public class BBPSTransactionConfirmationDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {

    private TextView tvAmount, tvCategory, tvCouponAmount, txt_biller_mbl, txt_biller_details, tvCustDetails;
    RelativeLayout tvCouponCode;
    private RelativeLayout relCommSlab;
    private ImageView dialogClose, operator_item,check_box;
    private TextView txtBillerName, txtOtherCharges, txtActualAmount, txtConvFee, txtTotalAmount;
    private TextView txtSubmit;
    /**
     * Fee response JSON as a string; empty means no fee figures are known, so the screen falls
     * back to billAmount. Each successful fee response replaces it, and setCancelCoupon reads it
     * again.
     */
    private String result = "";
    private Activity mActivity;
    /**
     * Convenience fee that is shown and later passed to hitPayBillApi; it becomes "0.0" when the
     * response lacks it.
     */
    private String confFee;
    private String amount;
    private String billerName = "";
    private String billerImage = "";
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private String customermobile = "";
    private String mParamaterName = "";
    private String mParamaterValue = "";
    private String billerCategory = "";
    private ImageView bbpscancel;
    /**
     * Coupon discount read from couponResult; it stays "0" when no coupon result was passed, which
     * keeps the amount text black.
     */
    private String couponAmount="0";
    private String couponResult,reducedAmount="";
    private String couponCode="";
    private RelativeLayout relCouponApplied;
    private LinearLayout llCouponView, linearView,termsLayout;
    private TextView tvCoupnApp,tvTotalAMT;
    View viewTop, viewBottom;
    private String billerID="";
    /**
     * CCF flag, "Y" or "N", last chosen by the checkbox row or the switch; it starts empty.
     */
    private  String conFeeS ="";
    private String billAmount="";
    /**
     * True only when the coupon_service preference lists BBPS; when false, onCreateView hides
     * every coupon view.
     */
    private boolean isCouponEnabled;
    private TextView tvChargesSlab,tvCashbackText;
    private Switch switchCompat;
    /**
     * When false, the switch listener's next call skips the fee request and resets this to true;
     * the fee response handler also sets it back to true.
     */
    private boolean isSwitchClicked = true;
    /**
     * Mirrors the checkbox image: true means it is drawn checked and the flag is Y.
     */
    private boolean checkFlag;
    private String cashbackText = "";
    /**
     * "N" hides the CCF row, its terms and the slab link, and skips restoring the saved flag; any
     * other value, including the empty default, restores it.
     */
    private String isBBPS = "";

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        // Kept for preferences, resources and the host checks when the payment is confirmed.
        mActivity = a;
    }

    /**
     * Public no-argument constructor, which the framework uses to recreate the fragment; all data
     * comes in through the arguments bundle.
     */
    public BBPSTransactionConfirmationDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // request a window without the title
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog's content is set, and the
        // fragment sets it after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Only the close icon, confirm, a coupon or slab hand-off, or the back key close the
            // sheet; a touch outside does not.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.bbps_trans_conf_dialog_new, container, false);
        try {
            // A transparent window background lets the layout draw its own shape, and the dim
            // behind the sheet comes from Constants.DIALOG_BACK_RANGE.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // coupon_service holds either one code or several joined by '|'. For example
            // "RECHARGE|bbps" splits into two entries, and the second matches BBPS ignoring case,
            // which enables coupons. An empty or missing value leaves them disabled.
            String sCoupnService = PreferenceManager.getDefaultSharedPreferences(mActivity).getString("coupon_service", "");
            if (sCoupnService != null && sCoupnService.length() > 0) {
                if (sCoupnService.contains("|")) {
                    String[] strCoupnServices = sCoupnService.split("\\|");
                    for (int i = 0; i < strCoupnServices.length; i++) {
                        if (strCoupnServices[i].equalsIgnoreCase("BBPS"))
                            isCouponEnabled = true;
                    }
                } else {
                    if (sCoupnService.equalsIgnoreCase("BBPS"))
                        isCouponEnabled = true;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Views must be bound before the argument values below are written into them.
        initView(rootView);

        try {
            imageLoader = ImageLoader.getInstance();

            // Biller logos fall back to no_operator_bg when the URL is empty or loading fails, and
            // are cached in memory and on disk.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.no_operator_bg)
                    .showImageOnFail(R.drawable.no_operator_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // getString returns null for an absent key, so the optional values are checked for
            // null below. If there is no arguments bundle, this line throws, and the outer catch
            // logs it and skips the rest of this block.
            result = getArguments().getString("result");
            billerName = getArguments().getString("billerName");
            billerImage = getArguments().getString("billerImage");
            customermobile = getArguments().getString("customermobile");
            mParamaterName = getArguments().getString("mParamaterName");
            mParamaterValue = getArguments().getString("mParamaterValue");
            billerCategory = getArguments().getString("billerCategory");
            try {
                // isBBPS keeps its empty default unless the key holds a value, so the check near
                // the end of this method never meets null.
                if (getArguments().getString("isBBPS")!=null) {
                    isBBPS = getArguments().getString("isBBPS");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // DTH billers hide the CCF row, the terms row and the slab link, the same views hidden
            // when isBBPS is "N".
            if (billerCategory!=null && billerCategory.equalsIgnoreCase("dth")){
                linearView.setVisibility(GONE);
                termsLayout.setVisibility(GONE);
                relCommSlab.setVisibility(GONE);
            }
            try {
                billerID = getArguments().getString("billerId");
                billAmount = getArguments().getString("billAmount");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                couponCode=getArguments().getString("couponCode");
                couponResult=getArguments().getString("couponResult");
                // optString returns an empty string for a missing key. For example, a coupon
                // result with couponAmt 20 and no reducedAmt gives couponAmount "20" and an empty
                // reducedAmount.
                if (couponResult!=null && couponResult.length()>0){
                    JSONObject jsonObjectNC1=new JSONObject(couponResult);
                    couponAmount=jsonObjectNC1.optString("couponAmt");
                    reducedAmount=jsonObjectNC1.optString("reducedAmt");
                    cashbackText=jsonObjectNC1.optString("cashbackText");
                }
            } catch (Exception e) {
                // Malformed coupon JSON is logged here, and the coupon fields keep their defaults.
                Crashlytics.logException(e);
            }


            txt_biller_mbl.setText(customermobile);
            tvCategory.setText(billerCategory);
            txt_biller_details.setText(mParamaterValue);
            tvCustDetails.setText(mParamaterName);
            // A click on the coupon row goes to onClick, which requests the coupon list.
            tvCouponCode.setOnClickListener(this);
            imageLoader.displayImage(billerImage, operator_item, options);

            // Green marks a real discount, while "0" or no value shows black. The text is the
            // rupayy string followed by the raw amount, so couponAmt 20 shows that prefix plus
            // "20" in green.
            if (couponAmount!=null && couponAmount.length()>0)   {
                if (couponAmount.equalsIgnoreCase("0"))
                    tvCouponAmount.setTextColor(mActivity.getResources().getColor(R.color.black));
                else
                    tvCouponAmount.setTextColor(mActivity.getResources().getColor(R.color.new_green));
            }else {
                tvCouponAmount.setTextColor(mActivity.getResources().getColor(R.color.black));
            }
            tvCouponAmount.setText(getActivity().getResources().getString(R.string.rupayy)+couponAmount);

            // agentComm stays empty when there is no fee response, so it is later shown as "0.0".
            String agentComm = "";
            String totalAmount;
            // With a fee response, the total comes from its totalAmount. Without one, the total is
            // the plain bill amount, because no fee is known. For example, an empty result and
            // billAmount "500" show fee 0.0, charges 0.0 and a total of 500.
            if (!result.equalsIgnoreCase("")) {
                // If result is not valid JSON, this throws and the outer catch skips all the
                // amount and coupon display below.
                JSONObject jsonObject = new JSONObject(result);
                confFee = jsonObject.optString("convenienceFee");

                // amount and the total read the same key; amount is displayed only by
                // setCancelCoupon.
                amount = jsonObject.optString("totalAmount");

                agentComm = jsonObject.optString("agentComm");
                totalAmount = jsonObject.optString("totalAmount");
            } else {
                totalAmount = billAmount;
                confFee = "";
                amount = "";
            }

            // Blank figures are shown as 0.0 rather than as an empty amount after the currency
            // prefix.
            if (agentComm.isEmpty()) {
                agentComm = "0.0";
            }

            if (confFee.isEmpty()) {
                confFee = "0.0";
            }

            if (totalAmount.isEmpty()) {
                totalAmount = "0.0";
            }

            txtBillerName.setText(billerName);
            txtConvFee.setText(getString(R.string.rupayy) + " " + confFee);
            txtOtherCharges.setText(getString(R.string.rupayy) + " " + agentComm);
            // The actual amount always shows billAmount as passed in, never a value from the fee
            // response.
            txtActualAmount.setText(getString(R.string.rupayy) + " " + billAmount);
            // Cashback text from the coupon result is shown only when it is not empty.
            if (cashbackText!=null && cashbackText.length()>0)  {
                tvCashbackText.setVisibility(VISIBLE);
                tvCashbackText.setText(cashbackText);
            }else {
                tvCashbackText.setVisibility(GONE);
            }
            txtTotalAmount.setText(getString(R.string.rupayy) + " " + totalAmount);

            // A non-null coupon code shows the applied banner with the code in bold and hides the
            // coupon picker row.
            if (couponCode!=null) {
                relCouponApplied.setVisibility(VISIBLE);
                tvCouponCode.setVisibility(GONE);
                String app = "<b>" + couponCode + "</b> Coupon applied successfully";
                tvCoupnApp.setText(Html.fromHtml(app));
            }else {
                relCouponApplied.setVisibility(GONE);
                tvCouponCode.setVisibility(VISIBLE);
            }
            // With the coupon feature off, this overrides the branch above: the picker, banner,
            // amount row, cashback text and both dividers are all hidden.
            if (!isCouponEnabled){
                tvCouponCode.setVisibility(GONE);
                relCouponApplied.setVisibility(GONE);
                llCouponView.setVisibility(GONE);
                tvCashbackText.setVisibility(GONE);

                viewTop.setVisibility(GONE);
                viewBottom.setVisibility(GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The checkbox row toggles the CCF flag. It flips checkFlag, the checkbox image and the
        // switch together, then requests fees for the new flag and reports the flag through
        // updateCCFFlag.
        termsLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                try {
                    if (checkFlag){
                        conFeeS = "N";
                        // setChecked fires the switch listener when the state actually changes, so
                        // that listener runs its own branch of the flag logic before this handler
                        // goes on.
                        switchCompat.setChecked(false);
                        check_box.setImageResource(R.drawable.checkbox_unchecked);
                        checkFlag = false;

                        try {
                            MudraApplication.setGoogleEvent("BBPS CCF Flag removed", "clicked", "BBPS CCF Flag");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }else {
                        conFeeS = "Y";
                        switchCompat.setChecked(true);
                        check_box.setImageResource(R.drawable.checkbox_checked);
                        checkFlag = true;

                        try {
                            MudraApplication.setGoogleEvent("BBPS CCF Flag applied", "clicked", "BBPS CCF Flag");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    // Cleared after the switch has been updated; the switch listener's next call,
                    // or the next fee response, sets it back to true.
                    isSwitchClicked = false;
                    // The fee request stores the flag in preferences first, so reopening the sheet
                    // restores this choice.
                    getConvienceFeeApi(conFeeS);

                    updateCCFFlag(conFeeS);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        // Non-BBPS payments hide the CCF controls. All others restore the checkbox and switch from
        // the ccf_flag preference, which defaults to N.
        if (isBBPS.equalsIgnoreCase("N")) {
            switchCompat.setChecked(false);
            linearView.setVisibility(GONE);
            termsLayout.setVisibility(GONE);
            relCommSlab.setVisibility(GONE);
        }else {
            String ccfFlag = PreferenceManager.getDefaultSharedPreferences(mActivity).getString("ccf_flag", "N");
            if (ccfFlag.equalsIgnoreCase("Y")) {
                check_box.setImageResource(R.drawable.checkbox_checked);
                // Cleared before setChecked(true) so that, if the switch changes state, its
                // listener skips the fee request for a flag that is only being restored.
                isSwitchClicked = false;
                switchCompat.setChecked(true);
                checkFlag = true;
            } else {
                check_box.setImageResource(R.drawable.checkbox_unchecked);
                // The switch listener fires only on a state change, so setting false on a switch
                // that is already off sends no request.
                isSwitchClicked = true;
                switchCompat.setChecked(false);
                checkFlag = false;
            }
        }
        return rootView;
    }

    /**
     * Binds every view field and wires the click handlers; onCreateView needs all of these set
     * before it fills them.
     */
    private void initView(View rootView) {
        tvAmount = (TextView) rootView.findViewById(R.id.tvAmount);
        tvCategory = (TextView) rootView.findViewById(R.id.tvCategory);
        tvCouponAmount = (TextView) rootView.findViewById(R.id.tvCouponAmount);
        txt_biller_mbl = (TextView) rootView.findViewById(R.id.txt_biller_mbl);
        txt_biller_details = (TextView) rootView.findViewById(R.id.txt_biller_details);
        tvCustDetails = (TextView) rootView.findViewById(R.id.tvCustDetails);
        tvCouponCode = (RelativeLayout) rootView.findViewById(R.id.tvCouponCode);
        relCommSlab = (RelativeLayout) rootView.findViewById(R.id.relCommSlab);
        operator_item = (ImageView) rootView.findViewById(R.id.operator_item);
        check_box = (ImageView) rootView.findViewById(R.id.check_box);
        txtBillerName = (TextView) rootView.findViewById(R.id.txt_bbps);
        txtOtherCharges = (TextView) rootView.findViewById(R.id.tvCharges);
        txtActualAmount = (TextView) rootView.findViewById(R.id.actual_amount);
        txtConvFee = (TextView) rootView.findViewById(R.id.conv_fee);
        txtTotalAmount = (TextView) rootView.findViewById(R.id.tvTotalAMT);
        dialogClose = (ImageView) rootView.findViewById(R.id.dialogClose);
        txtSubmit = (TextView) rootView.findViewById(R.id.submit);
        bbpscancel = (ImageView) rootView.findViewById(R.id.bbpscancel);
        viewTop =  rootView.findViewById(R.id.viewTop);
        viewBottom =  rootView.findViewById(R.id.viewBottom);
        relCouponApplied = (RelativeLayout) rootView.findViewById(R.id.relCouponApplied);
        llCouponView = (LinearLayout) rootView.findViewById(R.id.llCouponView);
        termsLayout = (LinearLayout) rootView.findViewById(R.id.termsLayout);
        tvCoupnApp = (TextView) rootView.findViewById(R.id.tvCoupnApp);
        tvChargesSlab = (TextView) rootView.findViewById(R.id.tvChargesSlab);
        tvCashbackText = (TextView) rootView.findViewById(R.id.tvCashbackText);
        switchCompat =(Switch) rootView.findViewById(R.id.switchButton);
        linearView = (LinearLayout) rootView.findViewById(R.id.linearView);



        dialogClose.setOnClickListener(this);
        txtSubmit.setOnClickListener(this);
        bbpscancel.setOnClickListener(this);
        // A click on the slab link reaches getCCFSlab through onClick.
        relCommSlab.setOnClickListener(this);

        try {
            // Underlines the slab link's whole layout text by spanning from 0 to its length.
            SpannableString content = new SpannableString(tvChargesSlab.getText().toString());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            tvChargesSlab.setText(content);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // Both directions set conFeeS and log an event before the skip check below, so a state set
        // from code still updates conFeeS.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    conFeeS = "Y";
                    try {
                        MudraApplication.setGoogleEvent("BBPS CCF Flag applied", "clicked", "BBPS CCF Flag");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }else {
                    conFeeS = "N";

                    try {
                        MudraApplication.setGoogleEvent("BBPS CCF Flag removed", "clicked", "BBPS CCF Flag");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                // a change set from code skips the fee request once
                if (isSwitchClicked)
                getConvienceFeeApi(conFeeS);
                else isSwitchClicked = true;


            }
        });
    }

    /**
     * Sizes the window on each start: the full screen width in pixels by a match-parent height,
     * docked at the bottom and using the DialogAnimation style.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialog returns null when the fragment is not shown as a dialog, and the window
            // setup is then skipped.
            if (getDialog() == null) {
                return;
            }
            final int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            final int height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.getDialog().getWindow().setLayout(width * 1, height);
            try {
                this.getDialog().getWindow().setGravity(Gravity.BOTTOM);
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

    /**
     * Requests the agent's coupons for this category, mobile number and bill amount. onResult then
     * opens the coupon list, or shows a toast when no coupon is active.
     */
    private void fetchCouponList(){
        try {
            HashMap<String, Object> objectHashMap = CommonUtility.getBasicUrlParamsJson(mActivity);
            objectHashMap.put("token", CommonUtility.getAuth());
            objectHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""));
            // serviceCode carries the biller category, and udf2 carries the bill amount.
            objectHashMap.put("serviceCode", billerCategory);
            objectHashMap.put("mobileNo", customermobile);
            objectHashMap.put("udf2", billAmount);
            objectHashMap.put("lang", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.LANG_PREF, "").toUpperCase());
            // userExApiRequest gets the same parameters and result tag as the network call that
            // follows.
            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_COUPON_API,"BBPSTransactionConfirmationDialog","Fetch Coupon Api","POST",String.valueOf(objectHashMap),"RESULT_FETCH_COUPON_API");
            AEPSNetworkRequestClass objVolleyReq = new AEPSNetworkRequestClass(this, mActivity);
            objVolleyReq.makePostRequestObjetMap(Constants.FETCH_COUPON_API, true, objectHashMap, Constants.RESULT_FETCH_COUPON_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Logs the slab click, then requests the fee slab table; onResult shows the reply's payload in
     * TransactionCCFSlabDialog.
     */
    private void getCCFSlab(){
        try {
            MudraApplication.setGoogleEvent("BBPS Commission Slab", "clicked", "BBPS Commission Slab");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> objectHashMap = CommonUtility.getBasicUrlParamsJson(mActivity);
            objectHashMap.put("token", CommonUtility.getAuth());
            objectHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""));
            objectHashMap.put("lang", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.LANG_PREF, "").toUpperCase());
            KotlinCommonUtilityKt.userExApiRequest(Constants.TRANS_SLAB_API, "BBPSTransactionConfirmationDialog", "Result Transaction Slab", "POST", String.valueOf(objectHashMap), "RESULT_TRANS_SLAB_API");
            AEPSNetworkRequestClass objVolleyReq = new AEPSNetworkRequestClass(this, mActivity);
            objVolleyReq.makePostRequestObjetMap(Constants.TRANS_SLAB_API, true, objectHashMap, Constants.RESULT_TRANS_SLAB_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Saves the flag, then asks the server for the fees on billAmount with that flag; on success,
     * onResult replaces result and the fee texts. Exceptions thrown here reach the caller.
     */
    private void getConvienceFeeApi(String CCF_FLAG) {
        // commit writes synchronously, so the flag is stored before the request goes out, and
        // onCreateView reads this value the next time the sheet opens.
        PreferenceManager.getDefaultSharedPreferences(mActivity).edit().putString("ccf_flag",CCF_FLAG).commit();

        HashMap<String, Object> objectHashMap = CommonUtility.getBasicUrlParamsJson(mActivity);
        objectHashMap.put("token", CommonUtility.getAuth());
        objectHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""));
        objectHashMap.put("billerId", billerID);
        objectHashMap.put("amount", billAmount);
        objectHashMap.put("ccfFlag", CCF_FLAG);
        objectHashMap.put("requestType", "PayBillResponse");
        KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2, "BBPSTransactionConfirmationDialog", "Fetch Convince fee", "POST", String.valueOf(objectHashMap), "RESULT_FETCH_CONVIENCE_FEE_REQUEST_API");
        AEPSNetworkRequestClass objVolleyReq = new AEPSNetworkRequestClass(this, mActivity);
        objVolleyReq.makePostRequestObjetMap(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2, true, objectHashMap, Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API, "");
    }

    /**
     * Dispatches on the view id for the views registered in initView and for the coupon row.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialogClose:
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Do BBPS Transaction cancel clicked", "clicked", "Do BBPS Transaction cancel clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                dismiss();
                break;

            case R.id.submit:
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Do BBPS Transaction confirm clicked", "clicked", "Do BBPS Transaction confirm clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Host activities receive an empty string rather than null when no coupon is
                // applied.
                if (couponCode==null)
                    couponCode="";
                // Only these three hosts can take the payment. confFee is the latest value, from
                // the first display or the last successful fee response. With any other host
                // nothing is sent, but the sheet still closes.
                if (mActivity instanceof RechargeOperator) {
                    ((RechargeOperator) getActivity()).hitPayBillApi(confFee,couponCode);
                }else if (mActivity instanceof QuickPayScreen) {
                    ((QuickPayScreen) getActivity()).hitPayBillApi(confFee,couponCode);
                }else if (mActivity instanceof FetchBillandPayActivity) {
                    ((FetchBillandPayActivity) getActivity()).hitPayBillApi(confFee,couponCode);
                }
                dismiss();
                break;

            case R.id.tvCouponCode:
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BBPS Coupon Fetched clicked", "clicked", "BBPS Coupon Fetched clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                fetchCouponList();
                break;

            case R.id.bbpscancel:
                try {
                    setCancelCoupon();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.relCommSlab:
                getCCFSlab();
                break;
        }

    }

    /**
     * Drops the applied coupon and redraws the figures from the stored result, which a fee
     * response may have replaced; no request is sent. The coupon picker row comes back in place of
     * the banner.
     */
    private void setCancelCoupon(){
        relCouponApplied.setVisibility(View.GONE);
        tvCouponCode.setVisibility(View.VISIBLE);
        tvCouponAmount.setText("0");
        // Black matches the no-discount colour used in onCreateView.
        tvCouponAmount.setTextColor(mActivity.getResources().getColor(R.color.black));
        couponCode = "";
        try {
            String agentComm;
            String totalAmount;
            if (!result.equalsIgnoreCase("")) {
                JSONObject jsonObject = new JSONObject(result);
                confFee = jsonObject.optString("convenienceFee");

                amount = jsonObject.optString("totalAmount");

                agentComm = jsonObject.optString("agentComm");
                totalAmount = jsonObject.optString("totalAmount");
            } else {
                totalAmount = billAmount;
                confFee = "";
                amount = "";
                agentComm = "";
            }

            if (agentComm.isEmpty()) {
                agentComm = "0.0";
            }
            if (confFee.isEmpty()) {
                confFee = "0.0";
            }
            if (totalAmount.isEmpty()) {
                totalAmount = "0.0";
            }

            txtConvFee.setText(getString(R.string.rupayy) + " " + confFee);
            txtOtherCharges.setText(getString(R.string.rupayy) + " " + agentComm);
            txtActualAmount.setText(getString(R.string.rupayy) + " " + billAmount);
            // tvAmount is written only here, with the response's totalAmount or an empty string.
            tvAmount.setText(getString(R.string.rupayy) + " " + amount);
            // Cashback belongs to the coupon, so it is cleared and hidden along with it.
            cashbackText = "";
            tvCashbackText.setText(cashbackText);
            tvCashbackText.setVisibility(GONE);
            txtTotalAmount.setText(getString(R.string.rupayy) + " " + totalAmount);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the chosen flag for this biller to the server; the reply reaches onResult but nothing
     * is done with it.
     */
    private void updateCCFFlag(String CCF_FLAG){
        HashMap<String, Object> objectHashMap = CommonUtility.getBasicUrlParamsJson(mActivity);
        objectHashMap.put("token", CommonUtility.getAuth());
        objectHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""));
        objectHashMap.put("billerId", billerID);
        objectHashMap.put("ccfFlag", CCF_FLAG);
        objectHashMap.put("requestType", "PayBillResponse");
        KotlinCommonUtilityKt.userExApiRequest(Constants.UPDATE_CON_FEE_API, "BBPSTransactionConfirmationDialog", "Update Convince fee", "POST", String.valueOf(objectHashMap), "RESULT_UPDATE_CON_FEE_API");
        AEPSNetworkRequestClass objVolleyReq = new AEPSNetworkRequestClass(this, mActivity);
        objVolleyReq.makePostRequestObjetMap(Constants.UPDATE_CON_FEE_API, true, objectHashMap, Constants.RESULT_UPDATE_CON_FEE_API, "");
    }


    /**
     * One callback for all four requests. It parses the body once, reads the status, code and
     * description, then branches on urlType. A status of S or SU counts as success, and any other
     * status goes to optLogoutUser. An empty body is ignored.
     */
    @Override
    public void onResult(String resultStr, String urlType) {
        try {
            if (!TextUtils.isEmpty(resultStr)) {
                JSONObject jsonObject = new JSONObject(resultStr);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseCode = jsonObject.optString("responseCode");
                String responseDesc = jsonObject.optString("responseDesc");
                if (urlType.equalsIgnoreCase(Constants.RESULT_FETCH_COUPON_API)) {
                    KotlinCommonUtilityKt.userExApiResponse(resultStr, responseCode, responseDesc, responseStatus, "RESULT_FETCH_COUPON_API");
                    if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                        // The whole body is parsed into FetchCouponModel only to check the list of
                        // active coupons.
                        FetchCouponModel couponModel = new Gson().fromJson(resultStr, FetchCouponModel.class);
                        if (couponModel.getPayload().getActive() != null && couponModel.getPayload().getActive().size() > 0) {
                            // The coupon list receives the raw coupon reply plus every value this
                            // sheet was built from, with amount and billAmount both set to
                            // billAmount. This sheet is dismissed after the list is shown.
                            CouponsListDialog couponsListDialog = new CouponsListDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("couponResult", resultStr);
                            bundle.putString("result", result);
                            bundle.putString("amount", billAmount);
                            bundle.putString("billAmount", billAmount);
                            bundle.putString("customermobile", customermobile);
                            bundle.putBoolean("fromBBPS", true);
                            bundle.putString("billerName", billerName);
                            bundle.putString("billerImage", billerImage);
                            bundle.putString("billerCategory", billerCategory);
                            bundle.putString("billerId", billerID);
                            bundle.putString("mParamaterName", mParamaterName);
                            bundle.putString("mParamaterValue", mParamaterValue);
                            couponsListDialog.setArguments(bundle);
                            if (getActivity() != null) {
                                couponsListDialog.show(getActivity().getSupportFragmentManager(), "QuickPayScreen");
                            }
                            dismiss();

                        } else {
                            // With no active coupons, the sheet stays open.
                            Toast.makeText(getActivity(), "You do not have any coupons active.", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        optLogoutUser(responseCode, responseDesc);
                    }
                } else if (urlType.equalsIgnoreCase(Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API)) {
                    KotlinCommonUtilityKt.userExApiResponse(resultStr, responseCode, responseDesc, responseStatus, "RESULT_FETCH_CONVIENCE_FEE_REQUEST_API");
                    if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                        // Stored so that setCancelCoupon redraws from these figures; the actual
                        // amount text is not changed here.
                        result = resultStr;
                        confFee = jsonObject.optString("convenienceFee");
                        amount = jsonObject.optString("totalAmount");

                        String agentComm = jsonObject.optString("agentComm");
                        String totalAmount = jsonObject.optString("totalAmount");

                        if (agentComm.isEmpty()) {
                            agentComm = "0.0";
                        }

                        if (confFee.isEmpty()) {
                            confFee = "0.0";
                        }

                        if (totalAmount.isEmpty()) {
                            totalAmount = "0.0";
                        }

                        txtBillerName.setText(billerName);
                        txtConvFee.setText(getString(R.string.rupayy) + " " + confFee);
                        txtOtherCharges.setText(getString(R.string.rupayy) + " " + agentComm);

                        if (cashbackText!=null && cashbackText.length()>0)  {
                            tvCashbackText.setVisibility(VISIBLE);
                            tvCashbackText.setText(cashbackText);
                        }else {
                            tvCashbackText.setVisibility(GONE);
                        }
                        txtTotalAmount.setText(getString(R.string.rupayy) + " " + totalAmount);
                    } else {
                        optLogoutUser(responseCode, responseDesc);
                    }
                    // Reset after both success and failure, so later switch changes request fees
                    // again.
                    isSwitchClicked = true;

                }else if (urlType.equalsIgnoreCase(Constants.RESULT_TRANS_SLAB_API)) {
                    KotlinCommonUtilityKt.userExApiResponse(resultStr, responseCode, responseDesc, responseStatus, "RESULT_TRANS_SLAB_API");
                    try {
                        if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                            // payload is passed on to the slab dialog as a raw string.
                            String sPayload = jsonObject.optString("payload");
                            TransactionCCFSlabDialog transactionDetails = new TransactionCCFSlabDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("payload", sPayload);
                            transactionDetails.setArguments(bundle);
                            if (getActivity() != null) {
                                transactionDetails.show(getActivity().getSupportFragmentManager(), "QuickPayScreen");
                            }
                        } else {
                            optLogoutUser(responseCode, responseDesc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }else if (urlType.equalsIgnoreCase(Constants.RESULT_UPDATE_CON_FEE_API)) {
                    // the update response needs no handling
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * A logout response code calls logoutWithClearTask; any other failure shows responseDesc in an
     * alert.
     */
    private void optLogoutUser(String responseCode, String responseDesc) {
        if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } else {
            AlertManagerKt.showAlertDialog(mActivity, "", responseDesc);
        }
    }


    /**
     * Records the screen name, then gives the root view key focus so the back key reaches the
     * listener below.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            MudraApplication.setScreenName(mActivity, "BBPS confirmation Dailog", "BBPS confirmation Dailog");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles each back press once, and returning true
                // consumes it; other keys and events return false and pass through.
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
}
