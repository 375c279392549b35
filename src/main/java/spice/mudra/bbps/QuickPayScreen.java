package spice.mudra.bbps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.rechargemodule.activity.NewNonBBPSBillPaymentActivity;
import spice.mudra.rechargemodule.response.RechargeSucessModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Pays a bill again from a past payment of the passbook ("quick_pay", the payment as JSON): the
 * same biller and customer parameters, with the amount open to change. A BBPS biller goes
 * through the convenience fee and BBPSTransactionConfirmationDialog to the quick-pay request and
 * BBPSBillPaymentActivity; any other biller goes through NonBBPSConfirmationDialog to the
 * recharge request and its receipt.
 */
public class QuickPayScreen extends AppCompatActivity implements VolleyResponse, View.OnClickListener {

    private BillHistoryList billHistory;
    private EditText edAmount;
    private Button btnPay;
    private ImageView backArrowImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fetch_bill_pay_activity);

        try {
            billHistory = new Gson().fromJson(getIntent().getStringExtra("quick_pay"), BillHistoryList.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            MudraApplication.setScreenName(this, QuickPayScreen.class.getSimpleName(), QuickPayScreen.class.getSimpleName());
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

        edAmount = findViewById(R.id.ed_amount);
        btnPay = findViewById(R.id.btnPay);
        btnPay.setOnClickListener(this);

        if (billHistory == null) {
            finish();
            return;
        }
        findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        btnPay.setVisibility(View.VISIBLE);
        try {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.no_operator_bg)
                    .showImageOnFail(R.drawable.no_operator_bg)
                    .cacheInMemory(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            ImageLoader.getInstance().displayImage(billHistory.getBillerIcon(), (ImageView) findViewById(R.id.operator_item), options);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        ((TextView) findViewById(R.id.txt_biller_name)).setText(billHistory.getBillerName());
        ((TextView) findViewById(R.id.txt_customer_name)).setText(billHistory.getCustomerName());
        ((TextView) findViewById(R.id.txt_counser_id)).setText(paramName() + ": " + paramValue());
        ((TextView) findViewById(R.id.txt_bill_amount)).setText(getString(R.string.rupayy) + " " + billHistory.getAmount());
        edAmount.setText(billHistory.getAmount());
    }

    private boolean isBBPS() {
        return billHistory.getIsBBPS() == null || billHistory.getIsBBPS().equalsIgnoreCase("Y");
    }

    private String paramName() {
        try {
            return billHistory.getDynamicData().get(0).getParamName();
        } catch (Exception e) {
            return "";
        }
    }

    private String paramValue() {
        try {
            return billHistory.getDynamicData().get(0).getParamValue();
        } catch (Exception e) {
            return "";
        }
    }

    private JSONArray billerParams() throws Exception {
        JSONArray billerParam = new JSONArray();
        if (billHistory.getDynamicData() != null) {
            for (DynamicData data : billHistory.getDynamicData()) {
                JSONObject param = new JSONObject();
                param.put("paramName", data.getParamName());
                param.put("paramValue", data.getParamValue());
                billerParam.put(param);
            }
        }
        return billerParam;
    }

    private String amount() {
        return edAmount.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            onBackPressed();
        } else if (v == btnPay) {
            if (amount().isEmpty()) {
                Toast.makeText(this, getString(R.string.please_enter_amount), Toast.LENGTH_LONG).show();
            } else if (amount().startsWith("0")) {
                Toast.makeText(this, getString(R.string.enter_valid_amount), Toast.LENGTH_LONG).show();
            } else if (isBBPS()) {
                fetchConvenienceFee();
            } else {
                NonBBPSConfirmationDialog dialog = new NonBBPSConfirmationDialog();
                Bundle args = new Bundle();
                args.putString("billerName", billHistory.getBillerName());
                args.putString("billerImage", billHistory.getBillerIcon());
                args.putString("customermobile", billHistory.getCustomerMobile());
                args.putString("amountRecharge", amount());
                args.putString("mParamaterName", paramName());
                args.putString("mParamaterValue", paramValue());
                args.putString("billerCategory", billHistory.getCategory());
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "QuickPayScreen");
            }
        }
    }

    private void fetchConvenienceFee() {
        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("billerId", billHistory.getBillerId());
            jsonParams.put("amount", amount());
            jsonParams.put("ccfFlag", PreferenceManager.getDefaultSharedPreferences(this).getString("ccf_flag", "N"));
            jsonParams.put("requestType", "PayBillResponse");
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2, true, jsonParams, Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Called by BBPSTransactionConfirmationDialog once the agent confirms.
     */
    public void hitPayBillApi(String confFee, String couponCode) {
        try {
            HashMap<String, Object> jsonObject = CommonUtility.getBasicUrlParamsJson(this);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("billerId", billHistory.getBillerId());
            jsonObject.put("billerName", billHistory.getBillerName());
            jsonObject.put("billCategory", billHistory.getCategory());
            jsonObject.put("billAmount", amount());
            jsonObject.put("custConvFee", confFee);
            jsonObject.put("paymentChannel", "");
            jsonObject.put("paymentMode", billHistory.getPaymentMode());
            jsonObject.put("responseType", "SYNC");
            jsonObject.put("customerMobileNo", billHistory.getCustomerMobile());
            jsonObject.put("billerParam", billerParams());
            jsonObject.put("couponCode", couponCode);
            jsonObject.put("ccfTransFlag", PreferenceManager.getDefaultSharedPreferences(this).getString("ccf_flag", "N"));
            jsonObject.put("requestType", "Quick Pay");
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.QUICK_PAY_BILL_REQUEST_API, true, jsonObject, Constants.RESULT_QUICK_PAY_BILL_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Called by NonBBPSConfirmationDialog once the agent confirms.
     */
    public void hitRechargeApi(String couponCode) {
        try {
            HashMap<String, Object> jsonObject = CommonUtility.getBasicUrlParamsJson(this);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("custMobileNo", billHistory.getCustomerMobile());
            jsonObject.put("senderNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("paymentMode", billHistory.getPaymentMode());
            jsonObject.put("amount", amount());
            jsonObject.put("operator", billHistory.getBillerName());
            jsonObject.put("operatorPlan", "");
            jsonObject.put("category", billHistory.getCategory());
            jsonObject.put("billerParam", billerParams());
            jsonObject.put("couponCode", couponCode);
            jsonObject.put("requestType", "Quick Pay");
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.NON_BBPS_RECHARGE_REQUEST_API, true, jsonObject, Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API, "");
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
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                return;
            }
            boolean success = strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S");
            if (!success) {
                AlertManagerKt.showAlertDialog(this, "", strResponseDesc);
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API)) {
                BBPSTransactionConfirmationDialog newFragment = new BBPSTransactionConfirmationDialog();
                Bundle args = new Bundle();
                args.putString("result", result);
                args.putString("billerName", billHistory.getBillerName());
                args.putString("billerImage", billHistory.getBillerIcon());
                args.putString("billAmount", amount());
                args.putString("billerId", billHistory.getBillerId());
                args.putString("billerCategory", billHistory.getCategory());
                args.putString("customermobile", billHistory.getCustomerMobile());
                args.putString("mParamaterName", paramName());
                args.putString("mParamaterValue", paramValue());
                newFragment.setArguments(args);
                newFragment.show(getSupportFragmentManager(), "QuickPayScreen");
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_QUICK_PAY_BILL_REQUEST_API)) {
                JSONObject dd = new JSONObject(objJsonResp.optString("payload"));
                Intent quickintent = new Intent(this, BBPSBillPaymentActivity.class);
                quickintent.putExtra("billRefId", dd.optString("billRefId"));
                quickintent.putExtra("rudf1", dd.optString("rudf1"));
                quickintent.putExtra("paymentMode", billHistory.getPaymentMode());
                quickintent.putExtra("billerName", billHistory.getBillerName());
                quickintent.putExtra("billerID", billHistory.getBillerId());
                quickintent.putExtra("billerImage", billHistory.getBillerIcon());
                quickintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(quickintent);
                finish();
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API)) {
                Intent quickintent = new Intent(this, NewNonBBPSBillPaymentActivity.class);
                quickintent.putExtra("payload", new Gson().fromJson(result, RechargeSucessModel.class));
                quickintent.putExtra("billerName", billHistory.getBillerName());
                quickintent.putExtra("billerID", billHistory.getBillerId());
                quickintent.putExtra("billerImage", billHistory.getBillerIcon());
                quickintent.putExtra("RECHARGE_TYPE", "POSTPAID");
                quickintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(quickintent);
                finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
