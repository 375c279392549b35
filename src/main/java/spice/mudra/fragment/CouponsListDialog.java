/*
 * Shows a bottom-anchored list of active coupons parsed from the "couponResult" argument. When the
 * user taps one, it posts that coupon to a validation endpoint. A successful answer reopens either
 * the BBPS or the non-BBPS confirmation dialog with the original arguments plus the validation
 * response and coupon code. The cancel control and the back key reopen the same dialog without
 * coupon data. onCreateView copies the arguments into fields that the reopen path and onResult
 * later forward. mActivity, set in onAttach, supplies the context for the adapter, preferences,
 * network call and screen width.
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
import spice.mudra.bbps.BBPSTransactionConfirmationDialog;
import spice.mudra.bbps.NonBBPSConfirmationDialog;
import spice.mudra.model.FetchCoupon;
import spice.mudra.model.FetchCouponModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Lists the active coupons for the user, validates the selected
 * [FetchCoupon] and reopens the confirmation dialog with the result.
 */
public class CouponsListDialog extends DialogFragment implements VolleyResponse, FetchCouponAdapter.FetchCouponInterface {
    /**
     * Filled only by setResult from the payload's active list; the adapter is built over this same
     * list instance.
     */
    private List<FetchCoupon> fetchCouponsList = new ArrayList<>();
    /**
     * couponCode starts empty and is overwritten in validateCoupon just before each request, so
     * onResult forwards the code of the most recently tapped coupon.
     */
    private String mainResult, couponResult, couponCode = "", amount, billAmount;
    private boolean isCouponServiceEnabled;
    private ListView listView;
    private FetchCouponAdapter fetchCouponAdapter;
    /**
     * These biller and customer strings are copied from the arguments and handed on unchanged to
     * whichever confirmation dialog is reopened.
     */
    private String mobileNo, mParamaterName, mParamaterValue;
    private String billerName, billerImage, billerId, billerCategory;
    /**
     * Chooses between the BBPS and non-BBPS confirmation dialogs; Bundle.getBoolean returns false
     * for a missing key, so the non-BBPS path is the default.
     */
    private boolean fromBBPS;
    ImageView bbpscancel;
    /**
     * Assigned in onAttach and used as the Context in setResult, validateCoupon and onStart, so
     * those calls depend on attach having run first.
     */
    private Activity mActivity;


    /**
     * Called by FetchCouponAdapter when a coupon row is chosen, because this dialog passes itself
     * as the adapter's callback.
     */
    @Override
    public void fetchCouponListener(FetchCoupon fetchCoupon) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Coupan applied clicked",
                    "clicked",
                    "Coupan applied clicked");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The analytics call has its own try, so a failure there is logged and validation still
        // runs; a null coupon is ignored.
        try {
            if (fetchCoupon != null) {
                validateCoupon(fetchCoupon);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //Remove the title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Touching outside does not close the dialog, so it closes only through the cancel
            // control, the back key or a successful validation.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.coupon_dialog_fragment, container, false);

        try {
            // A transparent window background lets the inflated layout's own shape show, and the
            // dim behind uses a shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // getString returns null for any absent key; if the arguments bundle itself is null,
            // the first call throws and every field here stays null.
            mainResult = getArguments().getString("result");
            couponResult = getArguments().getString("couponResult");
            amount = getArguments().getString("amount");
            billAmount = getArguments().getString("billAmount");
            billerId = getArguments().getString("billerId");
            mobileNo = getArguments().getString("customermobile");
            billerName = getArguments().getString("billerName");
            billerImage = getArguments().getString("billerImage");
            billerCategory = getArguments().getString("billerCategory");
            mParamaterName = getArguments().getString("mParamaterName");
            mParamaterValue = getArguments().getString("mParamaterValue");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Read in its own try, so fromBBPS stays false if reading the arguments fails.
            fromBBPS = getArguments().getBoolean("fromBBPS");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String serviceCode = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("coupon_service", "");
            if (serviceCode != null && serviceCode.length() > 0) {
                // the result of this check is not used
                serviceCode.equalsIgnoreCase("ncs");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        listView = view.findViewById(R.id.listView);
        bbpscancel = view.findViewById(R.id.bbpscancel);
        // Cancel discards any coupon choice and returns to the confirmation dialog.
        bbpscancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reopenConfirmationDialog();
            }
        });

        // Must run after listView is found because setResult attaches the adapter to it. A null or
        // malformed couponResult makes JSONObject throw, which is logged, and no list is filled.
        setResult(couponResult);
        return view;
    }

    /**
     * Reopens the matching confirmation dialog without any coupon data, so no coupon is
     * applied, and closes this dialog.
     */
    private void reopenConfirmationDialog() {
        // The BBPS bundle carries billAmount only, while the non-BBPS bundle also passes amount
        // under "amountRecharge". Neither bundle includes couponResult or couponCode.
        try {
            if (getFromBBPS(CouponsListDialog.this)) {
                BBPSTransactionConfirmationDialog transactionConfirmationDialog = new BBPSTransactionConfirmationDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("result", getMainResult(CouponsListDialog.this));
                bundle2.putString("billAmount", getBillAmount(CouponsListDialog.this));
                bundle2.putString("billerId", getBillerId(CouponsListDialog.this));
                bundle2.putString("billerName", getBillerName(CouponsListDialog.this));
                bundle2.putString("billerImage", getBillerImage(CouponsListDialog.this));
                bundle2.putString("billerCategory", getBillerCategory(CouponsListDialog.this));
                bundle2.putString("customermobile", getMobileNo(CouponsListDialog.this));
                bundle2.putString("mParamaterName", getMParamaterName(CouponsListDialog.this));
                bundle2.putString("mParamaterValue", getMParamaterValue(CouponsListDialog.this));
                transactionConfirmationDialog.setArguments(bundle2);
                // Both branches use the "QuickPayScreen" tag, the same tag used by the success
                // path in onResult.
                transactionConfirmationDialog.show(CouponsListDialog.this.getActivity().getSupportFragmentManager(), "QuickPayScreen");
            } else {
                NonBBPSConfirmationDialog transactionConfirmationDialog = new NonBBPSConfirmationDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("result", getMainResult(CouponsListDialog.this));
                bundle2.putString("billAmount", getBillAmount(CouponsListDialog.this));
                bundle2.putString("billerId", getBillerId(CouponsListDialog.this));
                bundle2.putString("billerName", getBillerName(CouponsListDialog.this));
                bundle2.putString("billerImage", getBillerImage(CouponsListDialog.this));
                bundle2.putString("amountRecharge", getAmount(CouponsListDialog.this));
                bundle2.putString("billerCategory", getBillerCategory(CouponsListDialog.this));
                bundle2.putString("customermobile", getMobileNo(CouponsListDialog.this));
                bundle2.putString("mParamaterName", getMParamaterName(CouponsListDialog.this));
                bundle2.putString("mParamaterValue", getMParamaterValue(CouponsListDialog.this));
                transactionConfirmationDialog.setArguments(bundle2);
                transactionConfirmationDialog.show(CouponsListDialog.this.getActivity().getSupportFragmentManager(), "QuickPayScreen");
            }
            // dismiss runs only after show returns; if show throws, for example with no activity,
            // the exception is logged and this dialog stays open.
            dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events through this listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP means one back press triggers a single reopen instead
                // of one for key-down and one for key-up.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    {

                        // Back reopens the confirmation dialog without coupon data, as the
                        // cancel control does.
                        reopenConfirmationDialog();
                        return true;
                    }
                } else {
                    // Every other key event, including the back key's ACTION_DOWN, is reported as
                    // unhandled.
                    return false;
                }
            }

        });


    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialog() is null when this fragment is not shown as a dialog, in which case there
            // is no window to size.
            if (getDialog() == null) {
                return;
            }
            // The width factor of 1.0 makes the window span the full display, for example 1080 px
            // wide on a 1080 px display, with height wrapping the content.
            int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            getDialog().getWindow().setLayout((int) (width * 1.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            try {
                // Gravity and animation are set in separate try blocks, so a failure in one still
                // lets the other apply.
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

    /**
     * Accepts the response only when responseStatus is "S" or "SU", compared case-insensitively.
     * Gson then maps the same JSON onto FetchCouponModel, and a null payload or active list throws
     * and is logged.
     */
    private void setResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String responseCode = jsonObject.optString("responseCode");
            String responseStatus = jsonObject.optString("responseStatus");
            String responseDesc = jsonObject.optString("responseDesc");
            if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                FetchCouponModel fetchCouponModel = new Gson().fromJson(result, FetchCouponModel.class);
                // Clearing before adding keeps repeated calls from duplicating coupons in the
                // shared list.
                fetchCouponsList.clear();
                fetchCouponsList.addAll(fetchCouponModel.getPayload().getActive());

                // An empty active list attaches no adapter and leaves the list view as the layout
                // declared it.
                if (fetchCouponsList != null && fetchCouponsList.size() > 0) {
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
     * Builds on CommonUtility's base parameters and adds the auth token, the stored agent id, the
     * coupon, the mobile number and the "amount" argument as udf1, not billAmount. The answer
     * arrives in onResult tagged RESULT_VALIDATE_COUPON_API.
     */
    private void validateCoupon(FetchCoupon fetchCoupon) {
        try {
            couponCode = fetchCoupon.getCouponCode();
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mActivity);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("couponCode", couponCode);
            params.put("mobileNo", mobileNo);
            params.put("udf1", amount);
            params.put("serviceCode", "");
            params.put("transId", "");
            // The stored language is upper-cased, so "en" is sent as "EN"; a missing preference
            // sends an empty string.
            params.put("lang", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.LANG_PREF, "").toUpperCase());
            AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(this, mActivity);
            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.VALIDATE_COUPON_API, true, params, Constants.RESULT_VALIDATE_COUPON_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Acts only on a validation response with status "S" or "SU". Any other status or request id
     * leaves this dialog open, so the user can choose another coupon.
     */
    @Override
    public void onResult(String result, String requestID) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String responseCode = jsonObject.optString("responseCode");
            String responseStatus = jsonObject.optString("responseStatus");
            String responseDesc = jsonObject.optString("responseDesc");
            if (requestID.equalsIgnoreCase(Constants.RESULT_VALIDATE_COUPON_API)) {
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    // Unlike reopenConfirmationDialog, both branches add couponResult, which is
                    // the raw validation response, and couponCode, so the confirmation dialog can
                    // apply the coupon.
                    if (fromBBPS) {
                        BBPSTransactionConfirmationDialog transactionConfirmationDialog = new BBPSTransactionConfirmationDialog();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("result", mainResult);
                        bundle2.putString("couponResult", result);
                        bundle2.putString("billAmount", billAmount);
                        bundle2.putString("billerId", billerId);
                        bundle2.putString("billerName", billerName);
                        bundle2.putString("billerImage", billerImage);
                        bundle2.putString("billerCategory", billerCategory);
                        bundle2.putString("customermobile", mobileNo);
                        bundle2.putString("mParamaterName", mParamaterName);
                        bundle2.putString("mParamaterValue", mParamaterValue);
                        bundle2.putString("couponCode", couponCode);
                        transactionConfirmationDialog.setArguments(bundle2);
                        transactionConfirmationDialog.show(getActivity().getSupportFragmentManager(), "QuickPayScreen");
                    } else {
                        NonBBPSConfirmationDialog transactionConfirmationDialog = new NonBBPSConfirmationDialog();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("result", mainResult);
                        bundle2.putString("couponResult", result);
                        bundle2.putString("billAmount", billAmount);
                        bundle2.putString("billerId", billerId);
                        bundle2.putString("billerName", billerName);
                        bundle2.putString("billerImage", billerImage);
                        bundle2.putString("amountRecharge", amount);
                        bundle2.putString("billerCategory", billerCategory);
                        bundle2.putString("customermobile", mobileNo);
                        bundle2.putString("mParamaterName", mParamaterName);
                        bundle2.putString("mParamaterValue", mParamaterValue);
                        bundle2.putString("couponCode", couponCode);
                        transactionConfirmationDialog.setArguments(bundle2);
                        transactionConfirmationDialog.show(getActivity().getSupportFragmentManager(), "QuickPayScreen");
                    }
                    // Closes this list only after the confirmation dialog has been shown.
                    dismiss();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * These static accessors read a given instance's fields and are what reopenConfirmationDialog
     * uses. Each returns null when the matching argument was absent.
     */
    public static String getMainResult(CouponsListDialog couponsListDialog) {
        return couponsListDialog.mainResult;
    }

    public static String getAmount(CouponsListDialog couponsListDialog) {
        return couponsListDialog.amount;
    }

    public static String getBillAmount(CouponsListDialog couponsListDialog) {
        return couponsListDialog.billAmount;
    }

    public static String getBillerId(CouponsListDialog couponsListDialog) {
        return couponsListDialog.billerId;
    }

    public static String getMobileNo(CouponsListDialog couponsListDialog) {
        return couponsListDialog.mobileNo;
    }

    public static String getBillerName(CouponsListDialog couponsListDialog) {
        return couponsListDialog.billerName;
    }

    public static String getBillerImage(CouponsListDialog couponsListDialog) {
        return couponsListDialog.billerImage;
    }

    public static String getBillerCategory(CouponsListDialog couponsListDialog) {
        return couponsListDialog.billerCategory;
    }

    /**
     * Returns false unless the "fromBBPS" argument was set to true.
     */
    public static boolean getFromBBPS(CouponsListDialog couponsListDialog) {
        return couponsListDialog.fromBBPS;
    }

    public static String getMParamaterName(CouponsListDialog couponsListDialog) {
        return couponsListDialog.mParamaterName;
    }

    public static String getMParamaterValue(CouponsListDialog couponsListDialog) {
        return couponsListDialog.mParamaterValue;
    }
}
