package spice.mudra.activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tordaza.TordaZa;

import in.calnoria.R;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener,
        VolleyResponse,
        LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface,AddaPollCallBack {


    private AutoCompleteTextView customerId, amount_edit;
    private EditText edt_operator;
    private RadioGroup radioGroup;

    private String mobileNumber, operatorID, circleID, planID, jioPlanID;
    AutoCompleteTextView mAutoCompleteTextView;
    private AutoCompleteTextView mobileNumberInstantAutoCompleteView;
    private Context mContext;
    private BillerMdmItem mDTL;
    private int hitRechargeApiType;
    private String mPaymentMode;
    private String valRefId;

    private boolean isAnotherNumber = false;

    private String digitalId;

    /**
     * Turning focus and cursor off stops the user typing into the amount field while keeping its
     * text. Callers can then control the amount, for example from a picked plan.
     */
    public void enableDesableEditText(boolean enabled) {
        try {
            if (enabled) {
                amount_edit.setFocusable(true);
                amount_edit.setFocusableInTouchMode(true);
                amount_edit.setCursorVisible(true);
            } else {
                amount_edit.setFocusable(false);
                amount_edit.setFocusableInTouchMode(false);
                amount_edit.setCursorVisible(false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void fetchPlanNew() {

        try {
            TordaZa.logEvent("Fetch New Plan Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Mode 2 collects the filter fields for the plan lookup. A null result means the input was
        // rejected, and the fetch is skipped.
        JSONArray jsonBillParam = getValuesFromEditTextDynamic(2);
        if (jsonBillParam == null){
            return;
        }
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("billerId", mDTL.getBillerId());
        params.put("catId", mDTL.getCatId());
        params.put("filters", jsonBillParam);

        AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
        params.toString();

        try {
            // The URL ends in the stored client_id; with no stored value it ends in "APP/". The
            // analytics copy sits in its own try so a logging failure never blocks the real
            // request.
            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PLAN_BBPS + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""),"RechargeActivity", "NEW_FETCH_PLAN","POST",params.toString(),"NEW_FETCH_PLAN_API");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The result comes back through VolleyResponse with the RESULT_FETCH_PLAN_BBPS_API tag.
        objAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.FETCH_PLAN_BBPS + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""),
                true, params, Constants.RESULT_FETCH_PLAN_BBPS_API, "");
    }

    /**
     * Converts dp to pixels for the current screen. For example, 16 dp at density 2.0 gives 32 px,
     * truncated to an int.
     */
    public int getDimensions(int input) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, input, getResources().getDisplayMetrics());
    }
    /**
     * Asks for micro-ATM app setup, with service MATM and mode APP. The result returns under
     * FETCH_FINO_DATA.
     */
    public void getFinoCredentials() {
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("mode", "APP");
            params.put("service", "MATM");

            AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            objAEPSNetworkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true, params, Constants.FETCH_FINO_DATA, "");



        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    /**
     * Failures in fetchPlanNew are caught and logged, so a click on plans never crashes the
     * screen.
     */
    public void getTerrifPlans() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"-Get terrif Plans", "Clicked", "Get terrif Plans");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            fetchPlanNew();
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Plans are looked up by operator, circle and mobile number. These come from the current
     * fields and may still be null if nothing was selected.
     */
    public void hitCommonPlanApi() {

        try {
            TordaZa.logEvent("Fetch Common Plan Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("operatorId", operatorID);
        params.put("circleId", circleID);
        params.put("mobileNo", mobileNumber);

        params.toString();

        try {
            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PREPAID_PLANS_REQUEST_API,"RechargeActivity", "COMMON_PLAN_API","POST",params.toString(),"NORMAL_PLAN_API");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
        objAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.FETCH_PREPAID_PLANS_REQUEST_API, true, params, Constants.RESULT_FETCH_PREPAID_PLANS_REQUEST_API, "");
    }
    public void hitQuickPay() {

        try {
            TordaZa.logEvent("RechargeActivity hitQuickPay Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Quick Pay uses the same mode-1 field collection as the recharge. Null aborts before any
        // parameters are built.
        JSONArray jsonBillParam = getValuesFromEditTextDynamic(1);
        if (jsonBillParam == null){
            return;
        }

        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("customerMobileNo", mobileNumber);
        params.put("billerName", mDTL.getBillerName());
        params.put("mobileOperator", "");
        params.put("billerParam", jsonBillParam);
        params.put("billAmount", amount_edit.getText().toString());
        params.put("responseType", "SYNC");
        params.put("tagSelectedValue", "");
        params.put("billResponseTagFlag", "false");
        params.put("billCategory", mDTL.getCatId());
        params.put("billerId", mDTL.getBillerId());
        params.put("valRefId", valRefId);
        params.put("billValidationSupported", mDTL.getBillValidationSupported());
        params.put("paymentMode", mPaymentMode);
        params.put("ccfTransFlag", "N");
        params.put("custConvFee", "0.0");
        params.put("tagSelected", "");
        params.put("requestType", "Quick Pay");

        // The selected plan goes out as planDtls. type holds jioPlanID and Id holds planID, both
        // set when a plan is picked.
        JSONObject planObject = new JSONObject();

        try {
            planObject.put("type", jioPlanID);
            planObject.put("Id", planID);
            params.put("planDtls", planObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.toString();
        try {
            KotlinCommonUtilityKt.userExApiRequest(Constants.QUICKI_PAY_NEW_URL,"RechargeActivity", "Quick Pay","POST",params.toString(),"Quick_Pay_API");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
        // The result returns under RESULT_QUICK_PAY_BILL_REQUEST_API.
        objAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.QUICKI_PAY_NEW_URL, true, params, Constants.RESULT_QUICK_PAY_BILL_REQUEST_API, "");
    }
    public void hitRechargeService(String mCouponCode) {

        try {
            TordaZa.logEvent("RechargeActivity hit Recharge Service Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            // Type 2 sends the payment as a BBPS Quick Pay and returns, so none of the recharge
            // parameters below are built for that path.
            if (hitRechargeApiType == 2) {
                hitQuickPay();
                return;
            }

            // When the customer's number is not yet linked to the scanned digital ID, an ADD
            // request is sent first. Its failure is only logged, and the recharge below still
            // runs.
            if (isAnotherNumber){

                String url = Constants.DIGITALID_URL+"?digitalId="+digitalId;

                HashMap<String, String> params = CommonUtility.getCustomHeaderParams(this);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","recharge");
                jsonObject.put("action","ADD");

                JSONObject recharge = new JSONObject();
                recharge.put("alias","");
                recharge.put("operatorId",operatorID);
                recharge.put("mobileNumber",mobileNumberInstantAutoCompleteView.getText().toString());
                recharge.put("circleId",circleID);
                jsonObject.put("recharge",recharge);


                AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, mContext);
                // The response comes back to this activity under the tag "ADD_MOBILE_DIGITAL". It
                // is a separate, header-based request and does not wait for the recharge request.
                objAEPSNetworkRequestClass.makePostRequestJsonHeader(params,url,false,jsonObject,"ADD_MOBILE_DIGITAL","");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String amount = edt_operator.getText().toString();

            try {
                TordaZa.logEvent("NonBBPSBillPaymentActivity Recharge Called");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("custMobileNo", mobileNumber);
            params.put("senderNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            // The operator, service code, category and payment mode are added only when a biller
            // is loaded. Without one, the request goes out without them.
            if (mDTL != null) {
                params.put("paymentMode", mPaymentMode);
                params.put("operator", mDTL.getBillerName());
                params.put("serviceCode", mDTL.getServiceCode());
                params.put("category", mDTL.getCatId());
            }
            params.put("amount", amount_edit.getText().toString());

            // The checked radio button is read only while the group is shown. When it is hidden,
            // an empty plan is sent instead.
            if (radioGroup.getVisibility() == View.VISIBLE)
                params.put("operatorPlan", ((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString().trim());
            else
                params.put("operatorPlan", "");

            params.put("circleId", circleID);
            params.put("planId", planID);

            // This uses the same visibility rule as operatorPlan, so both fields come from the
            // same checked button.
            if (radioGroup.getVisibility() == View.VISIBLE)
                params.put("rechargeType", ((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString().trim());
            else
                params.put("rechargeType", "");

            // The dynamic biller fields are collected here with mode 1. A null result means the
            // input was rejected, so no recharge request is sent.
            JSONArray jsonBillParam = getValuesFromEditTextDynamic(1);
            if (jsonBillParam == null) {
                return;
            }
            params.put("billerParam", jsonBillParam);
            params.put("requestType", "Recharge");
            // The coupon code is passed through exactly as given by the caller, including null.
            params.put("couponCode", mCouponCode);
            params.put("digitalId",digitalId);
            params.toString();
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.NON_BBPS_RECHARGE_REQUEST_API,"RechargeActivity", "NON_BBPS_RECHARGE","POST",params.toString(),"NON_BBPS_RECHARGE_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
            objAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.NON_BBPS_RECHARGE_REQUEST_API, true, params, Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // operator selection
            case 2:
                // Operator picker results count only when that screen returns result code 2, not
                // RESULT_OK.
                if (resultCode == 2) {
                    try {
                        String oprator = data.getStringExtra("operator");
                        // This local variable hides the circleID field. The value reaches the
                        // activity only through onOperatorSelect.
                        String circleID = data.getStringExtra("circleID");
                        onOperatorSelect(oprator, circleID);
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                }
                break;
            // circle selection
            case 508:
                try {
                    // The circle result is applied without checking resultCode. Only a non-null
                    // circle extra changes the text.
                    if (data != null) {

                        if (data.getStringExtra("circle") != null) {
                            String circle = data.getStringExtra("circle");
                            if (mAutoCompleteTextView != null) {
                                mAutoCompleteTextView.setText(circle);
                            }
                            try {
                                TordaZa.logEvent(circle + " Circle Selected Item");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            // start scanning the customer's digital id
            case 187:

                // After the permission or consent screen returns OK, the ZXing scanner is started.
                // Its result comes back below under request code 49374.
                if (resultCode == RESULT_OK) {

                    try {

                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Recharge Digital Id clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        IntentIntegrator integrator = new IntentIntegrator(this);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("Scan Customer's Digital ID");
                        integrator.setCaptureActivity(ScanQrCodeActivity.class);
                        integrator.setOrientationLocked(true);
                        // Camera 0 is used, which is normally the rear camera.
                        integrator.setCameraId(0);
                        integrator.initiateScan();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
                break;

            // pick plan
            case 101:
                // The amount and both plan IDs are replaced together, so the Quick Pay planDtls
                // matches the chosen amount.
                if (resultCode == RESULT_OK) {
                    try {
                        amount_edit.setText(data.getExtras().getString("selectedAmount"));
                        jioPlanID = data.getExtras().getString("selectedPlan");
                        planID = data.getExtras().getString("planId");
                        try {
                            // Moves the cursor to the end of the inserted amount.
                            amount_edit.setSelection(amount_edit.getText().toString().length());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            TordaZa.logEvent("Recharge Activity onActivityResult Amount "+amount_edit.getText().toString());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Pick Plan Result", "Clicked", "Pick Plan Result");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;

            // Clears the operator, amount and customer ID, and hides the plan radio group. With
            // the group hidden, the next recharge sends empty operatorPlan and rechargeType.
            case 1001:
                try {
                    edt_operator.setText("");
                    radioGroup.setVisibility(View.GONE);
                    amount_edit.setText("");
                    customerId.setText("");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            // jio plan
            case 10001:

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- JIO Pick Plan Result", "Clicked", "Pick Plan Result");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                if (resultCode == RESULT_OK) {
                    try {
                        // The Jio picker updates only jioPlanID and the amount. planID keeps
                        // whatever value it had before.
                        jioPlanID = data.getExtras().getString("selectedID");
                        amount_edit.setText(data.getExtras().getString("selectedAmount"));
                        try {
                            amount_edit.setSelection(amount_edit.getText().toString().length());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                break;

            // scan result
            case 49374:
                try {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        String contents = result.getContents();
                        String format = result.getFormatName();
                        // Empty or null contents mean the scan was abandoned.
                        if (contents !=null && !contents.isEmpty()) {

                            if (format != null) {

                                // Barcode scans are only shown in a toast and are not processed
                                // further.
                                if (format.equalsIgnoreCase("CODE_128")) {
                                    Toast.makeText(this, contents, Toast.LENGTH_SHORT).show();
                                } else if (format.equalsIgnoreCase("QR_CODE")) {

                                    try {
                                        // QR payloads must decrypt. Any exception shows the
                                        // invalid-QR dialog and nothing is processed.
                                        String result1 = CommonUtility.decryptString(contents);

                                        processScannedData(result1);
                                    } catch (Exception e) {
                                        errorMessageDialog(getString(R.string.invalid_qr_code));
                                        return;
                                    }

                                } else {
                                    // Formats other than CODE_128 and QR_CODE are treated as a
                                    // cancelled scan.
                                    Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
        }
    }

}
