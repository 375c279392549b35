package spice.mudra.bbps;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.fetchbillResponse.BillResponseTag;
import spice.mudra.bbps.fetchbillResponse.FetchBillPayload;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

/**
 * Shows a fetched bill and pays it. The bill comes as "fetchBillModel" (a pending bill found by
 * the customer's mobile number) or, for a bill fetched from the bill screen, it is read with the
 * fetch reference "fetchBillRefId", asking again after the "bbps_ack_attempt" waits until the
 * biller has answered. Paying asks for the convenience fee, confirms it in
 * BBPSTransactionConfirmationDialog, sends the quick-pay request against the fetched bill and
 * hands its bill reference to BBPSBillPaymentActivity, which completes the payment.
 */
public class FetchBillandPayActivity extends AppCompatActivity implements VolleyResponse, View.OnClickListener {

    private String fetchBillRefId = "";
    private String billerIcon = "";
    private String paymentModes = "";
    private String mPaymentMode = "";
    private String customerMobile = "";
    private String mParamaterName = "";
    private String mParamaterValue = "";
    private String exactAmount = "";
    private String minAmount = "";
    private String maxAmount = "";
    private String isBBPS = "Y";
    private String billCategory = "";
    private String category = "";
    private String operator = "";
    private String valRefId = "";
    private String planType = "";
    private String planId = "";

    private FetchBillPayload fetchBillModel;
    private String[] splittBBPS;
    private int numberOfTimes;
    private Timer timer;
    private ProgressBarHandler materialDialog;
    private Dialog mOverlayDialog;

    private ScrollView scrollView;
    private ImageView operatorItem;
    private TextView txtBillerName;
    private TextView txtCustomerName;
    private TextView txtConsumerId;
    private TextView txtBillAmount;
    private TextView txtDueDate;
    private TextView txtBillDate;
    private TextView txtBillNumber;
    private LinearLayout llBillTags;
    private LinearLayout paymentLayout;
    private EditText edAmount;
    private Button btnPay;
    private ImageView backArrowImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fetch_bill_pay_activity);

        try {
            Intent intent = getIntent();
            fetchBillRefId = intent.getStringExtra("fetchBillRefId");
            billerIcon = intent.getStringExtra("billerIcon");
            paymentModes = intent.getStringExtra("paymentmode");
            customerMobile = intent.getStringExtra("customerMobile");
            mParamaterName = intent.getStringExtra("mParamaterName");
            mParamaterValue = intent.getStringExtra("mParamaterValue");
            exactAmount = intent.getStringExtra("exactAmount");
            minAmount = intent.getStringExtra("minAmount");
            maxAmount = intent.getStringExtra("maxAmount");
            if (intent.getStringExtra("isBBPS") != null) {
                isBBPS = intent.getStringExtra("isBBPS");
            }
            billCategory = intent.getStringExtra("billCategory");
            category = intent.getStringExtra("category");
            operator = intent.getStringExtra("operator");
            valRefId = intent.getStringExtra("valRefId");
            planType = intent.getStringExtra("plantype");
            planId = intent.getStringExtra("planId");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            MudraApplication.setScreenName(this, FetchBillandPayActivity.class.getSimpleName(), FetchBillandPayActivity.class.getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        TextView toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.bill_payment));
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        scrollView = findViewById(R.id.scrollView);
        operatorItem = findViewById(R.id.operator_item);
        txtBillerName = findViewById(R.id.txt_biller_name);
        txtCustomerName = findViewById(R.id.txt_customer_name);
        txtConsumerId = findViewById(R.id.txt_counser_id);
        txtBillAmount = findViewById(R.id.txt_bill_amount);
        txtDueDate = findViewById(R.id.txt_due_date);
        txtBillDate = findViewById(R.id.txt_bill_date);
        txtBillNumber = findViewById(R.id.txt_bill_number);
        llBillTags = findViewById(R.id.ll_bill_tags);
        paymentLayout = findViewById(R.id.payment_layout);
        edAmount = findViewById(R.id.ed_amount);
        btnPay = findViewById(R.id.btnPay);
        btnPay.setOnClickListener(this);

        String scheduleApi = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_ack_attempt", "");
        if (scheduleApi != null && scheduleApi.contains("|")) {
            splittBBPS = scheduleApi.split("\\|");
        } else {
            splittBBPS = new String[]{"20", "20", "20"};
        }

        try {
            if (getIntent().hasExtra("fetchBillModel")) {
                fetchBillModel = new Gson().fromJson(getIntent().getStringExtra("fetchBillModel"), FetchBillPayload.class);
                showBill();
            } else {
                displayDialog();
                executeFetchBillApi();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void executeFetchBillApi() {
        try {
            HashMap<String, Object> urlParams = CommonUtility.getBasicUrlParamsJson(this);
            urlParams.put("token", CommonUtility.getAuth());
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            urlParams.put("fetchBillRefId", fetchBillRefId);
            urlParams.put("requestType", "FETCH_BILL_REQUEST");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_BILL_REQUEST_API, "FetchBillandPayActivity", "Fetch Bill Request", "POST", String.valueOf(urlParams), "RESULT_FETCH_BILL_REQUEST_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.FETCH_BILL_REQUEST_API, false, urlParams, Constants.RESULT_FETCH_BILL_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void showBill() {
        try {
            scrollView.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
            if (fetchBillRefId == null || fetchBillRefId.isEmpty()) {
                fetchBillRefId = fetchBillModel.getReferenceId();
            }
            if (operator == null || operator.isEmpty()) {
                operator = fetchBillModel.getBillerName();
            }
            if (category == null || category.isEmpty()) {
                category = fetchBillModel.getBillerCategory();
            }
            if (customerMobile == null || customerMobile.isEmpty()) {
                customerMobile = fetchBillModel.getPayeeMobileNo();
            }
            try {
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.no_operator_bg)
                        .showImageOnFail(R.drawable.no_operator_bg)
                        .cacheInMemory(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                ImageLoader.getInstance().displayImage(billerIcon, operatorItem, options);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            txtBillerName.setText(operator);
            txtCustomerName.setText(fetchBillModel.getCustomerName());
            txtConsumerId.setText(mParamaterName + ": " + mParamaterValue);
            txtBillAmount.setText(getString(R.string.rupayy) + " " + fetchBillModel.getAmount());
            txtDueDate.setText(fetchBillModel.getDueDate());
            txtBillDate.setText(fetchBillModel.getBillDate());
            txtBillNumber.setText(fetchBillModel.getBillId());
            if (fetchBillModel.getBillResponseTag() != null) {
                for (BillResponseTag tag : fetchBillModel.getBillResponseTag()) {
                    TextView tagView = new TextView(this);
                    tagView.setText(tag.getName() + ": " + tag.getValue());
                    llBillTags.addView(tagView);
                }
            }
            edAmount.setText(fetchBillModel.getAmount());
            // An exact-amount biller takes only the billed amount.
            if (exactAmount != null && exactAmount.equalsIgnoreCase("EXACT")) {
                edAmount.setEnabled(false);
            }
            setPaymentModes();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The biller's payment modes, "Cash|Wallet" style, become a choice with the first one
     * selected; a single mode is used as it is.
     */
    private void setPaymentModes() {
        if (paymentModes == null || paymentModes.isEmpty()) {
            mPaymentMode = "Cash";
        } else if (paymentModes.contains("|")) {
            final String[] modes = paymentModes.split("\\|");
            RadioGroup rg = new RadioGroup(this);
            for (int i = 0; i < modes.length; i++) {
                RadioButton rb = new RadioButton(this);
                rb.setText(modes[i]);
                rb.setId(i + 10000);
                rg.addView(rb);
            }
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    mPaymentMode = modes[checkedId - 10000];
                }
            });
            rg.check(10000);
            mPaymentMode = modes[0];
            paymentLayout.addView(rg);
        } else {
            TextView modeView = new TextView(this);
            modeView.setText(paymentModes);
            paymentLayout.addView(modeView);
            mPaymentMode = paymentModes;
        }
    }

    /**
     * Checks the amount typed against the biller's limits. Returns the message to show, or null
     * when the amount can be paid.
     */
    String amountError(String amountText) {
        if (amountText == null || amountText.trim().isEmpty()) {
            return getString(R.string.please_enter_amount);
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText.trim());
        } catch (NumberFormatException e) {
            return getString(R.string.enter_valid_amount);
        }
        if (amount <= 0) {
            return getString(R.string.enter_valid_amount);
        }
        try {
            if (minAmount != null && !minAmount.isEmpty() && amount < Double.parseDouble(minAmount)) {
                return "Amount should be between " + minAmount + " and " + maxAmount;
            }
            if (maxAmount != null && !maxAmount.isEmpty() && amount > Double.parseDouble(maxAmount)) {
                return "Amount should be between " + minAmount + " and " + maxAmount;
            }
        } catch (NumberFormatException e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private void fetchConvenienceFee() {
        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("billerId", fetchBillModel.getBillerId());
            jsonParams.put("amount", edAmount.getText().toString().trim());
            jsonParams.put("ccfFlag", PreferenceManager.getDefaultSharedPreferences(this).getString("ccf_flag", "N"));
            jsonParams.put("requestType", "PayBillResponse");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2, "FetchBillandPayActivity", "Fetch convience Fee Request", "POST", String.valueOf(jsonParams), "RESULT_FETCH_CONVIENCE_FEE_REQUEST_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2, true, jsonParams, Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Called by BBPSTransactionConfirmationDialog once the agent confirms the fee and amount.
     */
    public void hitPayBillApi(String confFee, String couponCode) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Fetched Bill Pay selected", "clicked", "Fetched Bill Pay selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> jsonObject = CommonUtility.getBasicUrlParamsJson(this);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("fetchBillRefId", fetchBillRefId);
            jsonObject.put("billerId", fetchBillModel.getBillerId());
            jsonObject.put("billerName", operator);
            jsonObject.put("billCategory", billCategory == null ? category : billCategory);
            jsonObject.put("billAmount", edAmount.getText().toString().trim());
            jsonObject.put("custConvFee", confFee);
            jsonObject.put("paymentMode", mPaymentMode);
            jsonObject.put("paymentChannel", "");
            jsonObject.put("responseType", "SYNC");
            jsonObject.put("customerMobileNo", customerMobile);
            JSONArray billerParam = new JSONArray();
            JSONObject param = new JSONObject();
            param.put("paramName", mParamaterName);
            param.put("paramValue", mParamaterValue);
            billerParam.put(param);
            jsonObject.put("billerParam", billerParam);
            jsonObject.put("couponCode", couponCode);
            if (valRefId != null && !valRefId.isEmpty()) {
                jsonObject.put("valRefId", valRefId);
                JSONObject planObject = new JSONObject();
                planObject.put("type", planType);
                planObject.put("Id", planId);
                jsonObject.put("planDtls", planObject);
            }
            jsonObject.put("ccfTransFlag", PreferenceManager.getDefaultSharedPreferences(this).getString("ccf_flag", "N"));
            jsonObject.put("requestType", "Quick Pay");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.QUICK_PAY_BILL_REQUEST_API, "FetchBillandPayActivity", "Result Quick Pay Bill Request", "POST", String.valueOf(jsonObject), "RESULT_QUICK_PAY_BILL_REQUEST_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.QUICK_PAY_BILL_REQUEST_API, true, jsonObject, Constants.RESULT_QUICK_PAY_BILL_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (result == null || result.isEmpty()) {
            return;
        }
        try {
            JSONObject objJsonResp = new JSONObject(result);
            String strResponseStatus = objJsonResp.optString("responseStatus");
            String strResponseDesc = objJsonResp.optString("responseDesc");
            String responseCode1 = objJsonResp.optString("responseCode");
            if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                hideDialog();
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                return;
            }
            if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_BILL_REQUEST_API)) {
                KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, strResponseDesc, strResponseStatus, "RESULT_FETCH_BILL_REQUEST_API");
                if (strResponseStatus.equalsIgnoreCase("SU")) {
                    hideDialog();
                    fetchBillModel = new Gson().fromJson(objJsonResp.optString("payload"), FetchBillPayload.class);
                    showBill();
                } else if (responseCode1.equalsIgnoreCase("301") || numberOfTimes >= splittBBPS.length) {
                    // A "301" reply is final; other failures are asked again until the attempts
                    // run out.
                    hideDialog();
                    AlertManagerKt.showAlertDialog(this, "", strResponseDesc, this::finishScreen);
                } else {
                    retryLater();
                    numberOfTimes++;
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API)) {
                KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, strResponseDesc, strResponseStatus, "RESULT_FETCH_CONVIENCE_FEE_REQUEST_API");
                if (strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S")) {
                    BBPSTransactionConfirmationDialog newFragment = new BBPSTransactionConfirmationDialog();
                    Bundle args = new Bundle();
                    args.putString("result", result);
                    args.putString("billerName", operator);
                    args.putString("billerImage", billerIcon);
                    args.putString("billAmount", edAmount.getText().toString().trim());
                    args.putString("billerId", fetchBillModel.getBillerId());
                    args.putString("billerCategory", category);
                    args.putString("customermobile", customerMobile);
                    args.putString("mParamaterName", mParamaterName);
                    args.putString("mParamaterValue", mParamaterValue);
                    args.putString("isBBPS", isBBPS);
                    newFragment.setArguments(args);
                    newFragment.show(getSupportFragmentManager(), "FetchBillandPayActivity");
                } else {
                    AlertManagerKt.showAlertDialog(this, "", strResponseDesc);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_QUICK_PAY_BILL_REQUEST_API)) {
                String payload = objJsonResp.optString("payload");
                KotlinCommonUtilityKt.userExApiResponse(payload, responseCode1, strResponseDesc, strResponseStatus, "RESULT_QUICK_PAY_BILL_REQUEST_API");
                if (strResponseStatus.equalsIgnoreCase("SU")) {
                    JSONObject dd = new JSONObject(payload);
                    Intent quickintent = new Intent(this, BBPSBillPaymentActivity.class);
                    quickintent.putExtra("billRefId", dd.optString("billRefId"));
                    quickintent.putExtra("rudf1", dd.optString("rudf1"));
                    quickintent.putExtra("paymentMode", mPaymentMode);
                    quickintent.putExtra("billerName", operator);
                    quickintent.putExtra("billerID", fetchBillModel.getBillerId());
                    quickintent.putExtra("billerImage", billerIcon);
                    quickintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(quickintent);
                    finish();
                } else {
                    AlertManagerKt.showAlertDialog(this, "", strResponseDesc);
                }
            }
        } catch (Exception e) {
            hideDialog();
            Crashlytics.logException(e);
        }
    }

    private void retryLater() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        executeFetchBillApi();
                    }
                });
            }
        }, Integer.parseInt(splittBBPS[numberOfTimes]) * 1000L);
    }

    private void displayDialog() {
        try {
            materialDialog = new ProgressBarHandler(this);
            materialDialog.setMessage(getString(R.string.fetching_bill));
            mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
            mOverlayDialog.setCancelable(false);
            mOverlayDialog.show();
            materialDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void hideDialog() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (materialDialog != null) {
                materialDialog.hide();
                mOverlayDialog.dismiss();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private kotlin.Unit finishScreen() {
        finish();
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == btnPay) {
            String error = amountError(edAmount.getText().toString());
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_LONG).show();
            } else {
                CommonUtility.hideKeyboard(this);
                fetchConvenienceFee();
            }
        } else if (v == backArrowImage) {
            onBackPressed();
        }
    }
}
