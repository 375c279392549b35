/*
 * Shows a bottom dialog listing the active coupons parsed from a JSON string passed in the
 * arguments, and lets the user pick one for a recharge. Tapping a coupon comes back through the
 * adapter callback and sends a validate-coupon POST request. The asynchronous reply arrives in
 * onResult; on success it opens RechargeTransactionConfirmationDialog with the recharge details,
 * the validation response and the coupon code, then closes this dialog. The cancel icon and the
 * back key both reopen that confirmation dialog with the recharge details only, then close this
 * one. The recharge fields read from the arguments in onCreateView are shared by all of these
 * paths.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.adapter.FetchCouponAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.FetchCoupon;
import spice.mudra.model.FetchCouponModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Implements VolleyResponse to receive network replies and the adapter's coupon interface to
 * receive taps on list rows.
 */
public class RechargeCoupanCode extends DialogFragment implements VolleyResponse, FetchCouponAdapter.FetchCouponInterface{


    /**
     * Set in onAttach and used as the context for the adapter, preferences, the network request
     * and the display metrics in onStart, so it is null until the fragment is attached.
     */
    private Activity mActivity;
    ImageView bbpscancel;
    private ListView listView;
    /**
     * Read from the arguments once in onCreateView and passed on unchanged to the confirmation
     * dialog on every exit path.
     */
    private String couponResult,amount,mobileNo,billerName,billerImage,billerCategory,mParamaterValue,mParamaterName;
    /**
     * Backs the adapter and is cleared before each refill in setResult.
     */
    private List<FetchCoupon> fetchCouponsList = new ArrayList<>();
    private FetchCouponAdapter fetchCouponAdapter;
    private boolean isCouponServiceEnabled;
    /**
     * Holds the code of the last coupon sent for validation, so that onResult can forward it with
     * the response; starts empty.
     */
    private String couponCode ="",mainResult;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity=activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the title bar. requestFeature has to run before the dialog's content is set,
        // which DialogFragment does only after onCreateView.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Tapping outside does not close the dialog, so the user leaves through the cancel
            // icon, the back key or a successful validation.
            dialog.setCanceledOnTouchOutside(false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.coupon_dialog_fragment, container, false);

        try {
            // The transparent background lets the layout draw its own shape; the soft keyboard
            // starts hidden, and the dim level comes from a shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{
            // A missing key gives null. If there are no arguments at all, the exception is logged
            // and every field stays null; setResult then fails to parse a null couponResult, and
            // the list stays empty.
            couponResult = getArguments().getString("couponResult");
            amount = getArguments().getString("amount");
            mobileNo = getArguments().getString("customermobile");
            billerName=getArguments().getString("billerName");
            billerImage=getArguments().getString("billerImage");
            billerCategory=getArguments().getString("billerCategory");
            mParamaterValue=getArguments().getString("mParamaterValue");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            String couponService = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("coupon_service", "");
            if(couponService!=null && couponService.length()>0) {
                // the outcome of this check is not used
                couponService.equalsIgnoreCase("ncs");
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        listView = root.findViewById(R.id.listView);
        bbpscancel = (ImageView) root.findViewById(R.id.bbpscancel);

        // Cancelling reopens the confirmation dialog with the same recharge details but without
        // couponResult or couponCode, so the coupon choice is dropped. The new dialog is shown
        // before dismiss, while getActivity is still attached.
        bbpscancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    RechargeTransactionConfirmationDialog confirmationFragment = new RechargeTransactionConfirmationDialog();
                    Bundle args = new Bundle();
                    args.putString("billerName", getBillerName(RechargeCoupanCode.this));
                    args.putString("billerImage", getBillerImage(RechargeCoupanCode.this));
                    args.putString("amountRecharge", getAmount(RechargeCoupanCode.this));
                    args.putString("billerCategory", getBillerCategory(RechargeCoupanCode.this));
                    args.putString("customermobile", getMobileNo(RechargeCoupanCode.this));
                    args.putString("mParamaterValue", getMParamaterValue(RechargeCoupanCode.this));
                    confirmationFragment.setArguments(args);
                    confirmationFragment.show(getActivity().getSupportFragmentManager(), "QuickPayScreen");
                    dismiss();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            }
        });

        // Fills the list synchronously from the argument JSON before the view is returned.
        setResult(couponResult);
        return root;
    }

    /**
     * Only a responseStatus of "S" or "SU", in any letter case, maps the whole response through
     * Gson and takes the payload's active list. For example, a status of "su" with two active
     * coupons gives a two-row adapter and a visible list. Any other status leaves the list as the
     * layout defines it. A null payload or active list makes addAll throw; the exception is logged
     * and the list stays empty after the clear.
     */
    private void setResult(String response) {

        JSONObject object;
        String responseStatus;
        try {
            object = new JSONObject(response);

            String responseCode = object.optString("responseCode");

            responseStatus = object.optString("responseStatus");

            String responseDesc = object.optString("responseDesc");

            if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {

                FetchCouponModel model = new Gson().fromJson(response, FetchCouponModel.class);
                fetchCouponsList.clear();

                    fetchCouponsList.addAll(model.getPayload().getActive());

                if (fetchCouponsList != null && fetchCouponsList.size() > 0) {
                    // The adapter receives this fragment as its callback, so row taps arrive in
                    // fetchCouponListener.
                    fetchCouponAdapter = new FetchCouponAdapter(mActivity, fetchCouponsList, this);
                    listView.setAdapter(fetchCouponAdapter);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * These static accessors take the instance explicitly; the anonymous listeners use them to
     * read the recharge fields.
     */
    public static String getAmount(RechargeCoupanCode rechargeCoupanCode) {
        return rechargeCoupanCode.amount;
    }
    public static String getBillerCategory(RechargeCoupanCode rechargeCoupanCode) {
        return rechargeCoupanCode.billerCategory;
    }

    public static String getBillerImage(RechargeCoupanCode rechargeCoupanCode) {
        return rechargeCoupanCode.billerImage;
    }

    public static String getBillerName(RechargeCoupanCode rechargeCoupanCode) {
        return rechargeCoupanCode.billerName;
    }

    public static String getMParamaterValue(RechargeCoupanCode rechargeCoupanCode) {
        return rechargeCoupanCode.mParamaterValue;
    }

    public static String getMobileNo(RechargeCoupanCode rechargeCoupanCode) {
        return rechargeCoupanCode.mobileNo;
    }


    /**
     * couponCode is stored first so that the later onResult can forward it. The request map adds
     * the auth token, the agent id, the coupon code, the mobile number and the amount (sent as
     * udf1) to the common base parameters. The reply comes back through onResult tagged with
     * RESULT_VALIDATE_COUPON_API; any exception before sending is logged, and no request goes out.
     */
    private void validateCoupon(FetchCoupon fetchCoupon) {
        try {
            couponCode = fetchCoupon.getCouponCode();
            HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(mActivity);
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("couponCode", couponCode);
            map.put("mobileNo", mobileNo);
            map.put("udf1", amount);
            map.put("serviceCode", "");
            map.put("transId", "");
            // When no language is stored, the empty default stays empty after uppercasing.
            map.put("lang", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.LANG_PREF, "").toUpperCase());

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mActivity);
            networkRequestClass.makePostRequestObjetMap(Constants.VALIDATE_COUPON_API, true, map, Constants.RESULT_VALIDATE_COUPON_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only replies tagged as coupon validation are handled. On success, the confirmation dialog
     * receives the full validation JSON as couponResult, plus the coupon code and the recharge
     * fields; the amount is passed under amountRecharge, not under the key it was read from. On
     * any other status nothing happens and this dialog stays open, so another coupon can be tried.
     * Malformed JSON is logged.
     */
    @Override
    public void onResult(String result, String id) {
        String responseStatus;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);

            String responseCode = jsonObject.optString("responseCode");

            responseStatus = jsonObject.optString("responseStatus");

            String responseDesc = jsonObject.optString("responseDesc");

            if (id.equalsIgnoreCase(Constants.RESULT_VALIDATE_COUPON_API)) {

                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    RechargeTransactionConfirmationDialog confirmationFragment;
                    confirmationFragment = new RechargeTransactionConfirmationDialog();
                    Bundle args = new Bundle();
                    args.putString("couponResult",result);
                    args.putString("billerName",billerName);
                    args.putString("amountRecharge",amount);
                    args.putString("billerImage",billerImage);
                    args.putString("billerCategory",billerCategory);
                    args.putString("customermobile", mobileNo);
                    args.putString("mParamaterValue",mParamaterValue);
                    args.putString("couponCode",couponCode);
                    confirmationFragment.setArguments(args);
                    // If the fragment has been detached before the reply arrives, getActivity
                    // gives null. The resulting exception is logged, and no dialog opens.
                    confirmationFragment.show(getActivity().getSupportFragmentManager(), "QuickPayScreen");

                    dismiss();
                }


            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view is made focusable and given focus so that its key listener receives the
        // back key; this is redone on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is handled, so one press acts once. Consuming it with
                // true stops further handling, and other keys return false to pass on. The flow is
                // the same as the cancel icon.
                if (keyCode==event.KEYCODE_BACK && event.getAction()==event.ACTION_UP){
                    try {
                        RechargeTransactionConfirmationDialog confirmationFragment = new RechargeTransactionConfirmationDialog();
                        Bundle args = new Bundle();
                        args.putString("billerName", getBillerName(RechargeCoupanCode.this));
                        args.putString("billerImage", getBillerImage(RechargeCoupanCode.this));
                        args.putString("amountRecharge", getAmount(RechargeCoupanCode.this));
                        args.putString("billerCategory", getBillerCategory(RechargeCoupanCode.this));
                        args.putString("customermobile", getMobileNo(RechargeCoupanCode.this));
                        args.putString("mParamaterValue", getMParamaterValue(RechargeCoupanCode.this));
                        confirmationFragment.setArguments(args);
                        confirmationFragment.show(getActivity().getSupportFragmentManager(), "QuickPayScreen");
                        dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    return true;
                }else
                    return false;
            }
        });
    }

    @Override
    public void fetchCouponListener(FetchCoupon account) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Recharge Coupan applied clicked", "clicked", "Recharge Coupan applied clicked");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        if (account != null) {

                try {
                    validateCoupon(account);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

        }
    }

    /**
     * Sizes the window to the full screen width (factor 1.0, so a 1080-pixel-wide screen gives
     * 1080) with content height, anchors it to the bottom and applies the dialog animation. It
     * returns early when there is no dialog, as when the fragment is embedded as a plain view.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null) {
                return;
            }

            int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            float factor = 1.0f;

            getDialog().getWindow().setLayout((int) (width * factor), WindowManager.LayoutParams.WRAP_CONTENT);

            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
