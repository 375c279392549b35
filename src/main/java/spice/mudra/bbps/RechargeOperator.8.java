package spice.mudra.bbps;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.activity.WebviewActivityBbps;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamGroupsItem;
import spice.mudra.bbps.fetchplan.FetchPlanBbpsResponse;
import spice.mudra.bbps.fetchplan.activity.FetchPlanBbpsActivity;
import spice.mudra.bbps.fetchplan.activity.bbpsvalidation.FetchPlanBbpsValidationActivity;
import spice.mudra.bbps.fetchplan.validate.FetchPlanValidationResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

public class RechargeOperator extends AppCompatActivity implements View.OnClickListener, VolleyResponse, SmallStoryBack, AddaPollCallBack {

    private ProgressBarHandler materialDialog;

    private boolean checkFlag ;
    private EditText mAmontED;
    private EditText mCustomerEd;
    private BillerMdmItem mDTL;
    private TextView termsAndCond;
    private ImageView termsCheck;
    private RelativeLayout termsLayout;
    private TextView tvPlus100;
    private TextView tvPlus20;
    private TextView tvPlus50;
    private TextView tvSeeMorePlan;
    private String jioPlanID = "";
    private String planID = "";
    private String mPaymentMode = "";
    private String categoryName;
    private String _text20, _text50, _text100;
    private String mParamaterName;
    private String mParamaterValue;
    private Dialog mOverlayDialog;
    private int numberOfTimes;
    private String fetchBillRefId;
    private boolean isSubcription;
    private String consentFlag, consentDesc;
    private String valRefId;
    private String autofillName;
    private List<SubDivisionDatum> subDivisionDatumList;
    private final ArrayList<BillerParamGroupsItem> mParamGroupList;

    @Override
    public void onResult(String result, String responseCode) {
        JSONObject objJsonResp = null;
        // An empty body is reported as a generic error before any parsing, whatever the request
        // code is.
        if (result.isEmpty()) {
            KotlinCommonUtilityKt.showToast(this, getString(R.string.something_wrong));

        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_MDM_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");

                KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, strResponseDesc, strResponseStatus, "RESULT_FETCH_MDM_REQUEST_API");

                if (strResponseStatus.equalsIgnoreCase("SU")) {



                    String payload = objJsonResp.optString("payload");
                    JSONObject obj = new JSONObject(payload);
                    fetchBillRefId = obj.optString("fetchBillRefId");




                    // With the incentive preference on, navigation waits for the timer and dialog
                    // flow; without it, the fetched bill opens at once.
                    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_incentive", false)) {
                        startTimer();
                        displayDialog();
                    } else {
                        Intent bbpsIntent = new Intent(this, FetchBillandPayActivity.class);

                        bbpsIntent.putExtra("fetchBillRefId", fetchBillRefId);


                        // requireNonNull throws if the biller has no BBPS flag; that
                        // NullPointerException is not a JSONException, so the catch below does not
                        // take it.
                        if (Objects.requireNonNull(mDTL.isBBPS()).equalsIgnoreCase("N")) {
                            // Only non-BBPS billers get the raw response passed on, so the next
                            // screen can read the bill from it without another fetch.
                            bbpsIntent.putExtra("fetchedBill", result);
                        }

                        bbpsIntent.putExtra("billerIcon", mDTL.getBillerIcon());
                        bbpsIntent.putExtra("paymentmode", (mDTL.getPaymentMode()));
                        bbpsIntent.putExtra("exactAmount", mDTL.getAmountExactness());
                        bbpsIntent.putExtra("minAmount", mDTL.getMinAmount());
                        bbpsIntent.putExtra("maxAmount", mDTL.getMaxAmount());
                        bbpsIntent.putExtra("customerMobile", mCustomerEd.getText().toString());
                        bbpsIntent.putExtra("mParamaterName", mParamaterName);
                        bbpsIntent.putExtra("mParamaterValue", mParamaterValue);

                        bbpsIntent.putExtra("adhocPayment", mDTL.getAdhocPayment());
                        bbpsIntent.putExtra("isBBPS", mDTL.isBBPS());
                        bbpsIntent.putExtra("billCategory", mDTL.getBillCategory());
                        bbpsIntent.putExtra("billCategory", mDTL.getBillCategory());

                        // Plan data is only sent for subscription billers, and then valRefId comes
                        // from the earlier plan-validation response.
                        if (isSubcription) {
                            bbpsIntent.putExtra("valRefId", valRefId);
                            bbpsIntent.putExtra("plantype", jioPlanID);
                            bbpsIntent.putExtra("planId", planID);
                        }

                        // Biller name and category go in their own try so that a failure here is
                        // logged while the intent is still started.
                        try {
                            bbpsIntent.putExtra("operator", mDTL.getBillerName());
                            bbpsIntent.putExtra("category", categoryName);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        startActivity(bbpsIntent);
                    }
                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                    setEvent("Bill Fetch Failed","Processed",strResponseDesc);
                    logoutUser();
                } else {
                    setEvent("Bill Fetch Failed","Processed",strResponseDesc);
                    errorMessageDialog(strResponseDesc);
                }

            } catch (JSONException e) {
                Crashlytics.logException(e);
            }


        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PLAN_VALIDATION_BBPS_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");

                String jsonResult = result + "";
                KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, strResponseDesc, strResponseStatus, "RESULT_FETCH_PLAN_VALIDATION_BBPS_API");

                // This API counts both "SU" and "S" as success, unlike the MDM and bill-fetch
                // handlers, which accept only "SU".
                if (strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S")) {
                    tvSeeMorePlan.setVisibility(View.VISIBLE);
                    FetchPlanValidationResponse m = new Gson().fromJson(result, FetchPlanValidationResponse.class);

                    valRefId = m.getPayload().getValRefId();
                    // A success with no plans falls back to showing the response description in an
                    // alert rather than opening the plan list.
                    if(m.getPayload()!=null&&m.getPayload().getPlanResponse()!=null&&m.getPayload().getPlanResponse().size()>0) {
                        Intent i = new Intent(RechargeOperator.this, FetchPlanBbpsValidationActivity.class);
                        i.putExtra("data", m);
                        // Request code 300 is shared with the fetch-plan screen, so both plan
                        // pickers return through the same result handling.
                        startActivityForResult(i, 300);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);
                    }else {
                        AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::onEmptyValidationPlansAlertClosed);
                    }

                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                    // The logout is wrapped on its own so that a failure while clearing the task
                    // is logged instead of reaching the outer catch.
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this,"","","",false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }else {
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::onPlanValidationFailedAlertClosed);

                }



            } catch (Exception e) {

                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PLAN_BBPS_API)) {
            try {
                objJsonResp = new JSONObject(result);

                // This API uses the respStatus, respDesc and respCode keys instead of the
                // responseStatus family read by the other handlers.
                String strResponseStatus = objJsonResp.optString("respStatus");
                String strResponseDesc = objJsonResp.optString("respDesc");
                String responseCode1 = objJsonResp.optString("respCode");

                String jsonResult = result + "";
                KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, strResponseDesc, strResponseStatus, "RESULT_FETCH_PLAN_BBPS_API");

                if (strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S")) {
                    FetchPlanBbpsResponse m = new Gson().fromJson(result, FetchPlanBbpsResponse.class);
                    // An empty or missing plan list is treated as an error and shows the
                    // description, even though the status was a success.
                    if(m.getPayload()!=null&&m.getPayload().getPlans()!=null&&m.getPayload().getPlans().size()>0) {
                        Intent i = new Intent(RechargeOperator.this, FetchPlanBbpsActivity.class);
                        i.putExtra("data", m);
                        startActivityForResult(i, 300);
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);
                    }else {
                        errorMessageDialog(strResponseDesc);
                    }

                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this,"","","",false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }else {
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::onFetchPlanFailedAlertClosed);

                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase("spicejobresult^&^%#&%*@&")) {
            try {
                objJsonResp = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // These keys are read even when parsing failed above.
            String strResponseStatus = objJsonResp.optString("responseStatus");
            String strResponseDesc = objJsonResp.optString("responseDesc");
            String responseCode1 = objJsonResp.optString("responseCode");
            KotlinCommonUtilityKt.userExApiResponse(objJsonResp.optString("payload"),responseCode1,strResponseDesc,strResponseStatus,"SPICE_JOB_RESULT");

            if (strResponseStatus.equalsIgnoreCase("S") || strResponseStatus.equalsIgnoreCase("SU")) {
                String payload = objJsonResp.optString("payload");
                JSONObject obj = null;
                try {
                    obj = new JSONObject(payload);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String redirectionFLag = obj.optString("redirectAction");
                String redirectURl = obj.optString("redirectUrl");
                String fileName = obj.optString("dwdFileName");
                try {
                    // The language defaults to the Hindi preference when none is stored, and it is
                    // lower-cased before going into the query string.
                    String language = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                    language = language.toLowerCase();
                    String agentId = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString(Constants.BC_AGENT_ID_KEY, "");
                    String loginId = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString("SUPERINIT_LOGINID", "");
                    // The redirect URL from the payload is appended raw as extra query parameters,
                    // so it is expected to be in key=value form without a leading '&'.
                    String url = Constants.SPICE_ACADEMY + "productDashboard?product=BBPS&"  + redirectURl + "&lang=" + language + "&bcAgentId=" + agentId + "&loginId=" + loginId;
                    Intent webintent = new Intent(RechargeOperator.this, WebviewActivityBbps.class);
                    webintent.putExtra("bbps", true);
                    webintent.putExtra("url", url);
                    webintent.putExtra("fromDashboard", true);
                    webintent.putExtra("isIffcoSelected", false);
                    webintent.putExtra("hideWebToolbar", true);
                    // Request code 105 identifies the return from the web view.
                    startActivityForResult(webintent, 105);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                logoutUser();
            } else {
                errorMessageDialog(strResponseDesc);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_QUICK_PAY_BILL_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");

                // The payload, not the whole response, is what gets logged for this API.
                String payload = objJsonResp.optString("payload");
                KotlinCommonUtilityKt.userExApiResponse(payload,responseCode1,strResponseDesc,strResponseStatus,"RESULT_QUICK_PAY_BILL_REQUEST_API");


                if (strResponseStatus.equalsIgnoreCase("SU")) {

                    // The amount passed to the event is 0 because the payment has not happened yet
                    // at this step.
                    setTxnEvent(strResponseDesc,getResources().getString(R.string.success_tag),0f);




                    JSONObject dd = new JSONObject(payload);
                    String billRefId = dd.optString("billRefId");
                    String rudf1 = dd.optString("rudf1");



                    Intent quickintent = new Intent(RechargeOperator.this, BBPSBillPaymentActivity.class);
                    quickintent.putExtra("billRefId", billRefId);
                    quickintent.putExtra("rudf1", rudf1);
                    quickintent.putExtra("paymentMode", mPaymentMode);
                    quickintent.putExtra("billerName", mDTL.getBillerName());
                    quickintent.putExtra("billerID", mDTL.getBillerId());
                    quickintent.putExtra("billerImage", mDTL.getBillerIcon());
                    // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so
                    // back from the payment screen does not come back here.
                    quickintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(quickintent);
                    // finish() also runs so this activity does not stay alive while the cleared
                    // task is rebuilt.
                    finish();

                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    setTxnEvent(strResponseDesc,getResources().getString(R.string.fail_tag),0f);
                    logoutUser();
                } else {
                    setTxnEvent(strResponseDesc,getResources().getString(R.string.fail_tag),0f);
                    errorMessageDialog(strResponseDesc);
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }  else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API)) {
            try {

                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");
                // The description is read again from the JSON here; it holds the same value as
                // strResponseDesc.
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,objJsonResp.optString("responseDesc"),strResponseStatus,"RESULT_FETCH_CONVIENCE_FEE_REQUEST_API");

                if (strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S")) {

                    BBPSTransactionConfirmationDialog newFragment = new BBPSTransactionConfirmationDialog();
                    Bundle args = new Bundle();
                    // The dialog gets the whole fee response and reads the fee details itself.
                    args.putString("result", result);
                    args.putString("billerName", mDTL.getBillerName());
                    args.putString("billerImage", mDTL.getBillerIcon());
                    // The amount is passed as typed, without parsing or range checks at this
                    // point.
                    args.putString("billAmount", mAmontED.getText().toString());
                    args.putString("billerId", mDTL.getBillerId());
                    args.putString("billerCategory", mDTL.getBillCategory());
                    args.putString("customermobile", mCustomerEd.getText().toString());
                    args.putString("mParamaterName", mParamaterName);
                    args.putString("mParamaterValue", mParamaterValue);
                    newFragment.setArguments(args);
                    newFragment.show(getSupportFragmentManager(), "RechargeOperator");

                }else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                } else {
                    errorMessageDialog(strResponseDesc);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,objJsonResp.optString("responseDesc"),strResponseStatus,"RESULT_NON_BBPS_RECHARGE_REQUEST_API");

                if (strResponseStatus.equalsIgnoreCase("SU")) {
                    String payload = objJsonResp.optString("payload");
                    JSONObject dd = new JSONObject(payload);
                    Intent quickintent = new Intent(RechargeOperator.this, NonBBPSBillPaymentActivity.class);
                    quickintent.putExtra("payload", payload);
                    quickintent.putExtra("billerName", mDTL.getBillerDisplayName());
                    quickintent.putExtra("billerID", mDTL.getBillerId());
                    quickintent.putExtra("billerImage", mDTL.getBillerIcon());
                    // The recharge type is fixed to POSTPAID for every biller that reaches this
                    // non-BBPS path.
                    quickintent.putExtra("RECHARGE_TYPE","POSTPAID");
                    quickintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(quickintent);
                    finish();
                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                } else {
                    errorMessageDialog(strResponseDesc);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_RECENT_PREPAID_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String responseCode1 = objJsonResp.optString("responseCode");
                String strResponseStatus = objJsonResp.optString("responseStatus");
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,objJsonResp.optString("responseDesc"),strResponseStatus,"RESULT_RECENT_PREPAID_REQUEST_API");

                if (strResponseStatus.equalsIgnoreCase("SU")) {
                    JSONArray jsonArray;
                    String payload = objJsonResp.optString("payload");

                    jsonArray = new JSONArray(payload);
                    // Only the first three entries fill the quick-amount chips; any further
                    // entries are read and ignored.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_objitem = (JSONObject) jsonArray.get(i);
                            String amount = json_objitem.optString("amount");
                            if (i == 0) {
                                _text20 = amount;
                            } else if (i == 1) {
                                _text50 = amount;
                            } else if (i == 2) {
                                _text100 = amount;
                            }
                            // All three chips are redrawn on every pass, so with fewer than three
                            // recent amounts the others show the rupee sign followed by their
                            // previous value, or "null" if they were never set.
                            tvPlus20.setText(getResources().getString(R.string.rupayy) + " " + _text20);
                            tvPlus50.setText(getResources().getString(R.string.rupayy) + " " + _text50);
                            tvPlus100.setText(getResources().getString(R.string.rupayy) + " " + _text100);
                        }
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_BILL_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,strResponseDesc,strResponseStatus,"RESULT_FETCH_BILL_REQUEST_API");


                // A successful status here does nothing in this handler; the result is acted on
                // through the fetch-MDM branch instead.
                if (strResponseStatus.equalsIgnoreCase("SU")) {

                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                    setEvent("Bill Fetch Failed","Processed",strResponseDesc);
                    setUserLogout();
                }else if (responseCode1.equalsIgnoreCase("301")){
                    try {
                        materialDialog.hide();
                        mOverlayDialog.dismiss();
                        setEvent("Bill Fetch Failed","Processed",strResponseDesc);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::onBillFetchRejectedAlertClosed);
                } else {
                    // retry the bill fetch until the third failure
                    if(numberOfTimes==2){
                        try {
                            materialDialog.hide();
                            mOverlayDialog.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::onBillFetchRetriesExhaustedAlertClosed);
                    }else {
                        // The counter only grows on a generic failure, so a logout code or a 301
                        // rejection never schedules another attempt.
                        numberOfTimes++;
                        startTimer();
                    }
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_CUSTOMER_CONCENT_REQUEST_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("responseStatus");
                String strResponseDesc = objJsonResp.optString("responseDesc");
                String responseCode1 = objJsonResp.optString("responseCode");

                // This consent handler does not log the response through userExApiResponse, unlike
                // the other handlers.
                if (strResponseStatus.equalsIgnoreCase("SU")) {
                    termsLayout.setVisibility(View.VISIBLE);
                    String payload = objJsonResp.optString("payload");
                    objJsonResp = new JSONObject(payload);
                    consentFlag = objJsonResp.optString("consentFlag");
                    // Only "Y", matched without case, pre-ticks the consent box; any other or
                    // missing value leaves it unticked.
                    if (consentFlag.equalsIgnoreCase("Y")) {
                        termsCheck.setImageResource(R.drawable.checkbox_checked);
                        checkFlag = true;
                    } else {
                        termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                        checkFlag = false;
                    }
                    // commit() writes the flag synchronously so screens started right after this
                    // can read it.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_consent_flag", consentFlag).commit();
                    // The short text is shown inline, while the full consentDesc is kept for later
                    // display.
                    termsAndCond.setText(objJsonResp.optString("consentShortDesc"));
                    consentDesc = objJsonResp.optString("consentDesc");
                } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this,"","","",false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::onConsentFailedAlertClosed);
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_SUBDIVISION_API)) {
            try {
                objJsonResp = new JSONObject(result);

                String strResponseStatus = objJsonResp.optString("respStatus");
                String strResponseDesc = objJsonResp.optString("respDesc");
                String responseCode1 = objJsonResp.optString("respCode");
                KotlinCommonUtilityKt.userExApiResponse(result,responseCode1,strResponseDesc,strResponseStatus,"RESULT_FETCH_SUBDIVISION_API");


                // This handler also uses the resp-prefixed keys and accepts both "SU" and "S".
                if (strResponseStatus.equalsIgnoreCase("SU") || strResponseStatus.equalsIgnoreCase("S")) {
                    AutoFillDataModel  m = new Gson().fromJson(result, AutoFillDataModel .class);
                    subDivisionDatumList = m.getPayload().getSubDivisionData();
                    // The autofill parameter name is taken from the first sub-division entry, so
                    // an empty list throws here and ends up in the catch below.
                    autofillName  = m.getPayload().getSubDivisionData().get(0).getParamName();
                    // The first parameter group is preselected when groups exist; otherwise the
                    // biller is selected with no group.
                    if(mParamGroupList!=null&&mParamGroupList.size()>0)
                        operatorSelectedItem(mDTL,0,mParamGroupList.get(0));
                    else
                        operatorSelectedItem(mDTL,0,null);
                }
                else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this,"","","",false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    AlertManagerKt.showAlertDialog(RechargeOperator.this, "", strResponseDesc, this::onSubDivisionFailedAlertClosed);
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
