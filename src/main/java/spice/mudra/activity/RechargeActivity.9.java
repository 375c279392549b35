package spice.mudra.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.AutoFillDataModel;
import spice.mudra.bbps.NonBBPSBillPaymentActivity;
import spice.mudra.bbps.SubDivisionDatum;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.bbps.fetchplan.FetchPlanBbpsResponse;
import spice.mudra.bbps.fetchplan.activity.FetchPlanBbpsActivity;
import spice.mudra.bbps.fetchplan.activity.bbpsvalidation.FetchPlanBbpsValidationActivity;
import spice.mudra.bbps.fetchplan.validate.FetchPlanValidationResponse;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.LastPrepaidPayload;
import spice.mudra.model.LastPrepaidResponse;
import spice.mudra.model.ScanQRModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse
        , LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {

    private Snackbar snackbar;

    private ProgressBarHandler materialDialog;

    private RecyclerView recyclerView;
    private List<BillerMdmItem> dtls;

    String autofillName;

    private CoordinatorLayout coordinatorLayout;

    private String operator_str;

    private boolean isFromSelection = false;

    private BillerMdmItem mDTL;
    private Context mContext;
    private Dialog mOverlayDialog;

    private boolean isoperatorThere = false;

    private int numberOfTimes = 0;
    private Timer billPayTimer;
    private TimerTask billPayTimerTask;
    private LinearLayout amount_text;
    private LinearLayout dot_bar;
    String status;
    private boolean isApiTriggered = false;

    private TextView editText1;
    private BillerMdmItem selectedDTL;
    private String operatorID;
    private String circleID;
    private String billerImage;

    private AlertDialog alertDialogMatmService;
    private String dataBenifits1000;
    private String dataBenifits2000;
    private String dataBenifits500;
    private EditText edt_operator;
    private LastPrepaidAdapter lastPrepaidAdapter;
    private HashMap<String, String> map;
    private AutoCompleteTextView mobileNumberInstantAutoCompleteView;
    private String rudf1;
    private List<SubDivisionDatum> subDivisionDatumList;
    private String talktime1000;
    private String talktime2000;
    private String talktime500;
    private TextView terrifPlan;
    TextView tvPopularPlans;
    private TextView tvRecent;
    private String validity1000;
    private String validity2000;
    private String validity500;
    View view;
    private String _text20;
    private String _text50;
    private String _text100;
    private String planId20;
    private String planId50;
    private String planId100;
    private String planCode20;
    private String planCode50;
    private String planCode100;
    private String valRefId;


    /**
     * Handles every API reply for this screen, dispatched by responseCode. The network check runs
     * first, so a reply that lands while the device is offline is dropped and only the no-internet
     * alert is shown.
     */
    @Override
    public void onResult(final String result, String responseCode) {
        try {

            if (!CheckInternetConnection.haveNetworkConnection(RechargeActivity.this)) {

                AlertManagerKt.showAlertDialog(this, "", getString(R.string.no_internet_message));
                return;
            }

            // Null or empty bodies stop here, so the branches below can parse result without their
            // own emptiness check (the subdivision branch checks again anyway).
            if (result == null || result.isEmpty()) {
                KotlinCommonUtilityKt.showToast(this, getString(R.string.something_wrong));
                return;
            }

            // PATCH_RESPONSE carries a digital ID payload. The raw result string, not the parsed
            // model, is handed to ScanQrCodeDialog.
            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {

                try {
                    ScanQRModel mModel = new Gson().fromJson(result, ScanQRModel.class);
                    // The dialog is shown 100 ms later on a Handler of the current thread, not
                    // inside this callback. The analytics event and the dialog each have their own
                    // try so one failing does not stop the other.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                MudraApplication.setGoogleEventConsumer("Recharge Digital ID result", "result", "Recharge Digital Id result");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                ScanQrCodeDialog
                                        .getInstance(result)
                                        .show(getSupportFragmentManager(), "scan dialog");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }, 100);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_VIEW_PLANS_DETAILS)) {
                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "-RESULT_CODE_VIEW_PLANS_DETAILS", "Clicked", "RESULT_CODE_VIEW_PLANS_DETAILS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equals("fail")) {

                        AlertManagerKt.showAlertDialog(mContext, "", message);

                    } else if (status.equals("ok")) {
                        JSONObject payload = new JSONObject(result);

                        JSONArray jsonArray = payload.getJSONArray("payload");
                        // An "ok" reply with an empty payload array is treated like a failure and
                        // shows the server message.
                        if (jsonArray.length() > 0) {

                            Intent intent = new Intent(this, TariffPlansActivity.class);
                            intent.putExtra("jsondata", result);
                            // Request code 101 is shared with the other plan screens below, so the
                            // result handler cannot tell them apart by code alone.
                            startActivityForResult(intent, 101);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", message);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_VIEW_PLANS_JIO_DETAILS)) {
                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "-RESULT_CODE_VIEW_PLANS_JIO_DETAILS", "Clicked", "RESULT_CODE_VIEW_PLANS_DETAILS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equalsIgnoreCase("FL")) {
                        AlertManagerKt.showAlertDialog(this, "", message);
                    } else if (status.equalsIgnoreCase("SU")) {
                        JSONObject payload = new JSONObject(result);
                        int length = payload.getJSONObject("payload").getJSONArray("planOffering").length();
                        if (length > 0) {
                            Intent intent = new Intent(this, TariffPlansJIOActivity.class);
                            intent.putExtra("jsondata", result);
                            // The Jio plans screen returns on its own request code, 10001, unlike
                            // the other plan screens.
                            startActivityForResult(intent, 10001);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);

                        } else {
                            AlertManagerKt.showAlertDialog(this, "", message);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", result, "", false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else if (responseCode.equalsIgnoreCase("API_ERROR")) {

                spice.mudra.utils.CommonUtility.showDialogError(this, result);

            } else if (responseCode.equalsIgnoreCase("-111")) {
                try {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API)) {

                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "NON_BBPS_RECHARGE_REQUEST_API", "Clicked", "NON_BBPS_RECHARGE_REQUEST_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString gives "" for missing keys, so an absent status falls through to
                    // the error dialog rather than throwing.
                    String responseStatus = jsonObject.optString("responseStatus");
                    String responseDesc = jsonObject.optString("responseDesc");
                    String responseCode1 = jsonObject.optString("responseCode");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseStatus, "NON_BBPS_RECHARGE_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (responseStatus.equalsIgnoreCase("SU")) {

                        try {
                            setTxnEvent("", getResources().getString(R.string.success_tag));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        String payload = jsonObject.optString("payload");

                        JSONObject payloadData=new JSONObject(payload);
                        String paymentStatus=payloadData.optString("paymentStatus");

                        // The voice confirmation plays only when payload.paymentStatus is
                        // "SUCCESS". The navigation below happens for any "SU" reply, whatever
                        // paymentStatus is.
                        if(paymentStatus.equalsIgnoreCase("SUCCESS")){
                            String amount=payloadData.optString("amount");
                            voiceConfirmation(amount,"SUCCESS");
                        }

                        Intent intent = new Intent(RechargeActivity.this, NonBBPSBillPaymentActivity.class);
                        intent.putExtra("payload", payload);
                        intent.putExtra("billerName", selectedDTL.getBillerName());
                        intent.putExtra("billerID", selectedDTL.getBillerId());
                        intent.putExtra("billerImage", selectedDTL.getBillerIcon());
                        intent.putExtra("RECHARGE_TYPE", "PREPAID");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                        logoutUser();

                    } else {

                        errorMessageDialog(responseDesc);
                    }
                } catch (Exception e) {
                    // The FL01 analytics report is sent only if logging the parse error itself
                    // throws.
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "NON_BBPS_RECHARGE_API");
                        } catch (Exception e2) {
                            Crashlytics.logException(e2);
                        }
                        Crashlytics.logException(e1);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PREPAID_PLANS_REQUEST_API)) {

                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "FETCH_PREPAID_PLANS_REQUEST_API", "Clicked", "FETCH_PREPAID_PLANS_REQUEST_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when responseStatus or responseDesc is missing. The catch
                    // below then reports FL01, and no dialog is shown to the user.
                    String responseStatus = jsonObject.getString("responseStatus");
                    String responseDesc = jsonObject.getString("responseDesc");
                    try {
                        // responseStatus is passed in both the code slot and the status slot of
                        // the analytics call.
                        KotlinCommonUtilityKt.userExApiResponse(result, responseStatus, responseDesc, responseStatus, "NORMAL_PLAN_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (responseStatus.equals("FL")) {

                        AlertManagerKt.showAlertDialog(this, "", responseDesc);

                    } else if (responseStatus.equals("SU")) {

                        JSONObject payload = new JSONObject(result);

                        JSONArray jsonArray = payload.optJSONArray("payload");
                        if (jsonArray != null && jsonArray.length() > 0) {

                            try {
                                KotlinCommonUtilityKt.storeStringInPrivateTxtFile(mContext, "recharge_jsondata", "EN", result);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            Intent intent = new Intent(this, NewTariffPlansActivity.class);
                            startActivityForResult(intent, 101);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);

                        } else {
                            AlertManagerKt.showAlertDialog(this, "", responseDesc);
                        }
                    }
                } catch (Exception e) {
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "NORMAL_PLAN_API");
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_PAY_BILL_REQUEST_API)) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String responseStatus = jsonObject.optString("responseStatus");
                    String responseDesc = jsonObject.optString("responseDesc");
                    String responseCode1 = jsonObject.optString("responseCode");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseStatus, "EXECUTE_BILL_PAY_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {
                        // The retry counter is reset on success so a later payment in this same
                        // activity starts counting from zero.
                        numberOfTimes = 0;
                        // Timer, timer task, progress dialog and overlay may not exist yet. Any
                        // exception here is swallowed on purpose, so that success handling always
                        // continues.
                        try {
                            billPayTimerTask.cancel();
                            billPayTimer.cancel();
                            materialDialog.hide();
                            mOverlayDialog.dismiss();
                        } catch (Exception e) {
                        }

                        setTxnEvent("", getResources().getString(R.string.success_tag));

                        String payload = jsonObject.optString("payload");
                        JSONObject payloadData=new JSONObject(payload);
                        String paymentStatus=payloadData.optString("paymentStatus");

                        if(paymentStatus!=null){
                            if(paymentStatus.equalsIgnoreCase("SUCCESS")){
                                String amount=payloadData.optString("amount");
                                voiceConfirmation(amount,"SUCCESS");
                            }
                        }

                        // Same hand-off as the non-BBPS success above. It needs selectedDTL, and
                        // it clears the task and finishes this screen.
                        Intent intent = new Intent(RechargeActivity.this, NonBBPSBillPaymentActivity.class);
                        intent.putExtra("payload", payload);
                        intent.putExtra("billerName", selectedDTL.getBillerName());
                        intent.putExtra("billerID", selectedDTL.getBillerId());
                        intent.putExtra("billerImage", selectedDTL.getBillerIcon());
                        intent.putExtra("RECHARGE_TYPE", "PREPAID");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                        // On logout the polling and dialogs are torn down first, so no scheduled
                        // poll fires after the user is logged out.
                        try {
                            billPayTimerTask.cancel();
                            billPayTimer.cancel();
                            materialDialog.hide();
                            mOverlayDialog.dismiss();
                        } catch (Exception e) {
                        }

                        try {
                            setTxnEvent(responseDesc, getResources().getString(R.string.fail_tag));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // Response code 301 stops polling the bill status
                        if (!responseCode1.equalsIgnoreCase("301")) {

                            try {
                                TordaZa.logEvent("RechargeActivity Execute Bill Pay Data Not Found " );
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // numberOfTimes counts polls already rescheduled. Starting from 0,
                            // failures one to three raise it to 1, 2 and 3 and each schedules
                            // another poll. The fourth failure sees 3 > 2, stops polling and shows
                            // the alert.
                            if (numberOfTimes > 2) {

                                try {
                                    billPayTimerTask.cancel();
                                    billPayTimer.cancel();
                                    materialDialog.hide();
                                    mOverlayDialog.dismiss();
                                } catch (Exception e) {
                                }

                                AlertManagerKt.showAlertDialog(this, "", responseDesc,
                                        () -> onBillPayRetryAlertDismissed());

                            } else {
                                numberOfTimes = numberOfTimes + 1;
                                try {
                                    TordaZa.logEvent("RechargeActivity Execute Bill Pay " + numberOfTimes);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                billPayTimer();

                            }
                        } else {
                            try {
                                TordaZa.logEvent("RechargeActivity Execute Bill Pay Stop Timer Called");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                billPayTimerTask.cancel();
                                billPayTimer.cancel();
                                materialDialog.hide();
                                mOverlayDialog.dismiss();
                            } catch (Exception e) {
                            }

                            try {

                                // The dismiss callback decides what the screen does after a
                                // stopped payment, so it must stay attached to this alert.
                                AlertManagerKt.showAlertDialog(this, "", responseDesc,
                                        () -> onBillPayStopAlertDismissed());

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "EXECUTE_BILL_PAY_API");
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_RECENT_PREPAID_REQUEST_API)) {
                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "RECENT_PREPAID_REQUEST_API", "Clicked", "RECENT_PREPAID_REQUEST_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                JSONObject jsonObject = new JSONObject(result);
                String responseCode1 = jsonObject.optString("responseCode");
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                try {

                    // The status passed here is the activity field status, not the responseStatus
                    // read just above.
                    KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, status, "RECENT_RECHARGE_API");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                if (responseStatus.equalsIgnoreCase("SU")) {
                    isApiTriggered = false;

                    String payload = jsonObject.optString("payload");

                    // payload is itself a JSON-array string and is parsed a second time.
                    JSONArray operatordetaillist = new JSONArray(payload);
                    if (operatordetaillist.length() > 0) {
                        // Only the first three entries are kept. Index 0 fills the ...20 and
                        // ...500 fields, index 1 the ...50 and ...1000 fields, and index 2 the
                        // ...100 and ...2000 fields. Later entries are read but discarded.
                        for (int i = 0; i < operatordetaillist.length(); i++) {
                            JSONObject mainObject = (JSONObject) operatordetaillist.get(i);
                            String amount = mainObject.optString("amount");
                            String planId = mainObject.optString("planId");
                            String dataBenifits = mainObject.optString("dataBenifits");
                            String talkTime = mainObject.optString("talkTime");
                            String validity = mainObject.optString("validity");
                            mainObject.optString("planCode");

                            if (i == 0) {
                                _text20 = amount;
                                planId20 = planId;
                                // The planCode fields receive planId. The planCode value read
                                // above is not stored.
                                planCode20 = planId;
                                dataBenifits500 = dataBenifits;
                                talktime500 = talkTime;
                                validity500 = validity;
                            } else if (i == 1) {
                                _text50 = amount;
                                planId50 = planId;
                                planCode50 = planId;
                                dataBenifits1000 = dataBenifits;
                                talktime1000 = talkTime;
                                validity1000 = validity;
                            } else if (i == 2) {
                                _text100 = amount;
                                planId100 = planId;
                                planCode100 = planId;
                                dataBenifits2000 = dataBenifits;
                                talktime2000 = talkTime;
                                validity2000 = validity;
                            }


                        }


                        // Visibility is refreshed only when at least one plan came back. An empty
                        // "SU" list leaves the earlier plan slots and views as they were.
                        setForVisibility(operator_str);


                    }

                } else {
                    // On failure the flag is cleared so another recent-plans request can be
                    // triggered.
                    isApiTriggered = false;


                    recyclerView.setVisibility(View.GONE);
                    dot_bar.setVisibility(View.GONE);

                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_LAST_PREPAID_REQUEST_API)) {

                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "LAST_PREPAID_REQUEST_API", "Clicked", "LAST_PREPAID_REQUEST_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    JSONObject object = new JSONObject(result);
                    String responseStatus = object.getString("responseStatus");
                    String responseDesc = object.getString("responseDesc");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, object.getString("responseCode"),
                                responseDesc, responseStatus, "LAST_PREPAID_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Any non-"SU" status hides the recent section and skips the operator
                    // auto-detection below.
                    if (!responseStatus.equalsIgnoreCase("SU")) {

                        tvRecent.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        dot_bar.setVisibility(View.GONE);
                        return;
                    }

                    Gson gson = new Gson();
                    LastPrepaidResponse lastPrepaidResponse = gson.fromJson(result, LastPrepaidResponse.class);
                    ArrayList<LastPrepaidPayload> payloads = new ArrayList<>();
                    payloads.addAll(lastPrepaidResponse.getPayload());


                    if (payloads.size() > 0) {
                        tvRecent.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        editText1.setVisibility(View.VISIBLE);

                        // Each entry of the recent list is shown with the number currently typed,
                        // which the adapter receives at construction time.
                        lastPrepaidAdapter = new LastPrepaidAdapter(this, payloads, mobileNumberInstantAutoCompleteView.getText().toString(), this);
                        recyclerView.setAdapter(lastPrepaidAdapter);
                        try {
                            HashMap<String, Object> reportProperties = new HashMap<String, Object>();
                            String date = "";
                            date = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LOGIN_DATE, "");
                            reportProperties.put("Login Date", date);
                            reportProperties.put("Mode", "APP");
                            reportProperties.put("Service Selected_Name", getString(R.string.transfer_recharge));
                            reportProperties.put("Operator Service Detail", edt_operator.getText().toString());
                            reportProperties.put("Recent Recharge", "S");
                            KotlinCommonUtilityKt.trackEvents(Constants.RECHARGE_DETAILS__NETCORE, reportProperties);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        tvRecent.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        dot_bar.setVisibility(View.GONE);
                        editText1.setVisibility(View.GONE);

                        lastPrepaidAdapter = new LastPrepaidAdapter(this, payloads, mobileNumberInstantAutoCompleteView.getText().toString(), this);
                        recyclerView.setAdapter(lastPrepaidAdapter);

                        try {
                            HashMap<String, Object> reportProperties = new HashMap<String, Object>();
                            String date = "";
                            date = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LOGIN_DATE, "");
                            reportProperties.put("Login Date", date);
                            reportProperties.put("Mode", "APP");
                            reportProperties.put("Service Selected_Name", getString(R.string.transfer_recharge));
                            reportProperties.put("Operator Service Detail", edt_operator.getText().toString());
                            reportProperties.put("Recent Recharge", "F");
                            KotlinCommonUtilityKt.trackEvents(Constants.RECHARGE_DETAILS__NETCORE, reportProperties);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    // When the user has already picked an operator, the server's detected operator
                    // must not overwrite that choice, so processing stops here.
                    if (isFromSelection)
                        return;

                    try {
                        if (lastPrepaidResponse.getPrepaidDetails() == null) {
                            return;
                        }
                        // Auto-detection runs only with a non-empty operatorId. Otherwise the plan
                        // dots are hidden.
                        if (lastPrepaidResponse.getPrepaidDetails().getOperatorId() != null
                                && lastPrepaidResponse.getPrepaidDetails().getOperatorId().length() > 0) {
                            operatorID = lastPrepaidResponse.getPrepaidDetails().getOperatorId();
                            circleID = lastPrepaidResponse.getPrepaidDetails().getCircleId();

                            try {
                                // The operator label prefers the display name from the cached
                                // category data in preferences, matched by billerId
                                // (case-insensitive). If the cache is empty the label is not set
                                // at all. If no biller matches, the cached list is empty, or
                                // parsing fails, the operator name from the reply is used.
                                String mCatData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rechareg_category_data", "");
                                if (mCatData != null && !mCatData.isEmpty()) {

                                    CategoryBillerDetailsResponse mDTLResp = new Gson().fromJson(mCatData, CategoryBillerDetailsResponse.class);
                                    List<BillerMdmItem> mList = mDTLResp.getPayload().getBillerMdm();

                                    if (mList != null && mList.size() > 0) {
                                        boolean isSet = false;
                                        for (int i = 0; i < mList.size(); i++) {

                                            String mOPID = mList.get(i).getBillerId();
                                            if (operatorID.equalsIgnoreCase(mOPID)) {
                                                isSet = true;
                                                edt_operator.setText(mList.get(i).getBillerDisplayName() + " - " + lastPrepaidResponse.getPrepaidDetails().getCircleName());
                                                break;
                                            }

                                        }

                                        if(!isSet){
                                            edt_operator.setText(lastPrepaidResponse.getPrepaidDetails().getOperatorName() + " - " + lastPrepaidResponse.getPrepaidDetails().getCircleName());
                                        }


                                    } else {

                                        edt_operator.setText(lastPrepaidResponse.getPrepaidDetails().getOperatorName() + " - " + lastPrepaidResponse.getPrepaidDetails().getCircleName());
                                    }


                                }
                            } catch (Exception e) {
                                edt_operator.setText(lastPrepaidResponse.getPrepaidDetails().getOperatorName() + " - " + lastPrepaidResponse.getPrepaidDetails().getCircleName());
                                Crashlytics.logException(e);

                            }

                            // operator_str is taken from the reply's operator name, not from the
                            // matched biller, and it drives check_OperatorPlan() and the biller
                            // name match below.
                            operator_str = lastPrepaidResponse.getPrepaidDetails().getOperatorName();
                            check_OperatorPlan();


                            try {
                                for (int i = 0; i < dtls.size(); i++) {
                                    String io = dtls.get(i).getBillerName();
                                    try {
                                        // Underscores become spaces on both sides before
                                        // comparing, so "A_B" matches "a b". operator_str keeps
                                        // the replaced form afterwards.
                                        if (io != null && io.contains("_")) {
                                            io = io.replace("_", " ");
                                        }
                                        if (operator_str != null && operator_str.contains("_")) {
                                            operator_str = operator_str.replace("_", " ");
                                        }


                                        // The loop does not break, so every biller whose name
                                        // matches triggers recentRechargeApi. selectedDTL ends up
                                        // as the last match.
                                        if (io.equalsIgnoreCase(operator_str)) {
                                            selectedDTL = dtls.get(i);
                                            billerImage = selectedDTL.getBillerIcon();
                                            recentRechargeApi(i, mobileNumberInstantAutoCompleteView.getText().toString());
                                            isoperatorThere = true;
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                // isoperatorThere is never reset in this method. Once a match has
                                // been found, a later reply with no match skips this hiding.
                                if (!isoperatorThere) {

                                    dot_bar.setVisibility(View.GONE);

                                    recyclerView.setVisibility(View.VISIBLE);
                                    tvPopularPlans.setVisibility(View.GONE);
                                    amount_text.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                                return;
                            }

                        } else {
                            dot_bar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }


                } catch (Exception e) {
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "LAST_PREPAID_API");
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                    Crashlytics.logException(e);

                }

            } else if (responseCode.equalsIgnoreCase(Constants.FETCH_FINO_DATA)) {

                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "FETCH_FINO_DATA", "Clicked", "FETCH_FINO_DATA");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String respDesc = jsonObject.optString("rd");
                    String respStatus = jsonObject.optString("rs");
                    JSONObject mainObject = jsonObject.optJSONObject("payload");
                    // Unlike the other APIs, this one uses short keys: rs for status, rd for
                    // description and rc for code. "S" is success.
                    if (respStatus.equalsIgnoreCase("S")) {

                        // Each value is written with its own synchronous commit, so the values are
                        // on disk before the MATM screens started below read them.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_merchant_id", mainObject.optString("merchantId")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_version", mainObject.optString("version")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_error_msg", mainObject.optString("udf1")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_denominations", mainObject.optString("udf2")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_error_msg", mainObject.optString("paySwiffErrorMsg")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_denominations", mainObject.optString("paySwiffAmtList")).commit();


                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal", mainObject.optString("outageSectionCW")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry", mainObject.optString("outageSectionBE")).commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {

                            try {
                                String cashWithdrawal = mainObject.optString("udf3");
                                // udf3 is expected as "check|value". Without a "|" the second
                                // index throws, and only these two keys are skipped.
                                String[] mCW = cashWithdrawal.split("\\|");
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_check", mCW[0]).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_value", mCW[1]).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                String balanceEnquiry = mainObject.optString("paySwiffMultiple");
                                String[] mBE = balanceEnquiry.split("\\|");
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_check", mBE[0]).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_value", mBE[1]).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }


                            try {
                                String servicelist = mainObject.optString("paySwiffServiceList");
                                String[] mList = servicelist.split("\\|");
                                if (mList != null && mList.length > 0) {

                                    for (int i = 0; i < mList.length; i++) {
                                        // Each serviceList entry is "#"-separated, for example
                                        // "156#Y#msg#10#500". Code 156 writes the five CW keys
                                        // (id, visibility, error message, min, max). Code 157
                                        // writes only the three BE keys. A 156 entry with fewer
                                        // than five parts throws and skips the remaining entries
                                        // of this list.
                                        String[] mData = mList[i].split("\\#");
                                        if (mData != null && mData.length > 0) {

                                            if (mData[0].equalsIgnoreCase("156")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, mData[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, mData[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, mData[2]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, mData[3]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, mData[4]).commit();
                                            }

                                            if (mData[0].equalsIgnoreCase("157")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, mData[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, mData[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, mData[2]).commit();
                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                String servicelist = mainObject.optString("serviceList");

                                String[] mList = servicelist.split("\\|");
                                if (mList != null && mList.length > 0) {

                                    for (int i = 0; i < mList.length; i++) {
                                        String[] mData = mList[i].split("\\#");
                                        if (mData != null && mData.length > 0) {

                                            if (mData[0].equalsIgnoreCase("156")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_SERVICE_ID, mData[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_VISIBILITY, mData[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_ERROR_MSG, mData[2]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, mData[3]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, mData[4]).commit();
                                            }

                                            if (mData[0].equalsIgnoreCase("157")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_SERVICE_ID, mData[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_VISIBILITY, mData[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_ERROR_MSG, mData[2]).commit();
                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                // A failure in this list returns before MATM routing, so no MATM
                                // screen opens. A failure in the Payswiff list above does not stop
                                // routing.
                                Crashlytics.logException(e);
                                return;
                            }


                            try {
                                boolean isMatmAlowed = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false);
                                String mMatmSelection = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "");

                                // The intro screen is shown until the "micro_atm_intro@#$" flag is
                                // set. It takes priority over any stored service choice.
                                if (!isMatmAlowed) {

                                    startActivity(new Intent(mContext, MicroATMIntroduction.class));
                                } else if (mMatmSelection.equalsIgnoreCase("")) {

                                    try {

                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") &&
                                                PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                                            mBuilder.setCancelable(false);
                                            View mView = getLayoutInflater().inflate(R.layout.matm_services_dialog, null);
                                            mBuilder.setView(mView);
                                            TextView txtFino = mView.findViewById(R.id.txtFino);
                                            TextView txtPayswiff = mView.findViewById(R.id.txtPayswiff);
                                            ImageView imgCrose = mView.findViewById(R.id.imgCrose);


                                            txtFino.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_text", ""));

                                            txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_text", ""));

                                            RelativeLayout relFino = mView.findViewById(R.id.relFino);
                                            RelativeLayout relPayswiff = mView.findViewById(R.id.relPayswiff);

                                            try {
                                                imgCrose.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The dialog is looked up through a static helper
                                                        // with this activity, not through the
                                                        // alertDialogMatmService field directly.
                                                        RechargeActivity.getAlertDialogMatmService(RechargeActivity.this).dismiss();
                                                    }
                                                });
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }


                                            try {
                                                relFino.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        try {
                                                            ((BaseActivity) RechargeActivity.getContext(RechargeActivity.this)).trackEvent(getClass().getSimpleName() + "- FINO MATM Service", "clicked", "FINO MATM Service", 1L);
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }

                                                        // The choice is saved before the Intent is built,
                                                        // because MATM_TYPE is read back from the same
                                                        // preference.
                                                        PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                                        Intent mIntent = new Intent(RechargeActivity.getContext(RechargeActivity.this), SpiceATMActivity.class);
                                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                        RechargeActivity.this.startActivity(mIntent);

                                                        try {
                                                            RechargeActivity.getAlertDialogMatmService(RechargeActivity.this).dismiss();
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                        }


                                                    }
                                                });
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);

                                            }
                                            try {
                                                relPayswiff.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        try {
                                                            ((BaseActivity) RechargeActivity.getContext(RechargeActivity.this)).trackEvent(getClass().getSimpleName() + "- MINI MAGIC MATM Service", "clicked", "MINI MAGIC MATM Service", 1L);
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }

                                                        PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                                        Intent mIntent = new Intent(RechargeActivity.getContext(RechargeActivity.this), SpiceATMActivity.class);

                                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                        RechargeActivity.this.startActivity(mIntent);

                                                        try {
                                                            RechargeActivity.getAlertDialogMatmService(RechargeActivity.this).dismiss();
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                        }

                                                    }
                                                });
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);

                                            }
                                            // alertDialogMatmService is assigned here, after the
                                            // listeners. The listeners only dismiss it when
                                            // clicked, by which time it exists.
                                            alertDialogMatmService = mBuilder.create();
                                            alertDialogMatmService.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                            alertDialogMatmService.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                                            alertDialogMatmService.show();

                                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {

                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                            Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                            mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                            startActivity(mIntent);

                                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {

                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                            Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                            mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                            startActivity(mIntent);

                                        } else {


                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                            Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                            mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                            startActivity(mIntent);

                                        }
                                    } catch (Exception e) {

                                        Crashlytics.logException(e);
                                    }
                                } else {

                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") &&
                                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                        Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(mIntent);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {

                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(mIntent);

                                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {

                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                        Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(mIntent);

                                    } else {


                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(mIntent);

                                    }


                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);


                        }

                    } else {

                        // rc "1" means the session is no longer valid here. getString throws when
                        // rc is absent, and that is caught below.
                        if (jsonObject.getString("rc").equalsIgnoreCase("1")) {

                            KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(RechargeActivity.this, "", respDesc);
                        }

                    }

                } catch (Exception e) {

                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_QUICK_PAY_BILL_REQUEST_API)) {
                try {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String responseStatus = jsonObject.optString("responseStatus");
                        String responseDesc = jsonObject.optString("responseDesc");
                        String responseCode1 = jsonObject.optString("responseCode");
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseStatus, "Quick_Pay_API");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        String payload = jsonObject.optString("payload");

                        // Quick pay only starts the payment. Success stores rudf1, shows the
                        // progress dialog and begins polling, with the retry counter reset first,
                        // and the final outcome arrives in the pay-bill branch.
                        if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {
                            numberOfTimes = 0;
                            JSONObject jsonObject1 = new JSONObject(payload);
                            rudf1 = jsonObject1.optString("rudf1");
                            showProgressDialog();
                            billPayTimer();
                        } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                setTxnEvent(getResources().getString(R.string.logout_message), getResources().getString(R.string.fail_tag));
                                KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            setTxnEvent(responseDesc, getResources().getString(R.string.fail_tag));
                            AlertManagerKt.showAlertDialog(this, "", responseDesc,
                                    () -> onQuickPayAlertDismissed());

                        }
                    } catch (Exception e) {
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "Quick_Pay_API");
                        } catch (Exception e2) {
                            Crashlytics.logException(e2);
                        }
                        Crashlytics.logException(e);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PLAN_BBPS_API)) {

                try {
                    String respDesc = "";
                    String respStatus = "";
                    String respCode = "";
                    try {
                        JSONObject mainObject = new JSONObject(result);
                        respStatus = mainObject.optString("respStatus");
                        respDesc = mainObject.optString("respDesc");
                        respCode = mainObject.optString("respCode");

                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, respCode, respDesc, respStatus, "NEW_FETCH_PLAN_API");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (respStatus.equalsIgnoreCase("SU") || respStatus.equalsIgnoreCase("S")) {
                            FetchPlanBbpsResponse fetchPlanBbpsResponse = new Gson().fromJson(result, FetchPlanBbpsResponse.class);
                            // A success reply with no plans shows a snackbar instead of an alert,
                            // and the plans screen is not opened.
                            if (fetchPlanBbpsResponse.getPayload() != null && fetchPlanBbpsResponse.getPayload().getPlans() != null && fetchPlanBbpsResponse.getPayload().getPlans().size() > 0) {
                                Intent intent = new Intent(RechargeActivity.this, FetchPlanBbpsActivity.class);
                                intent.putExtra("data", fetchPlanBbpsResponse);
                                startActivityForResult(intent, 101);
                                overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);
                            } else {
                                snackbar = Snackbar.make(coordinatorLayout, "No Data Found", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            }
                        } else if (respCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else {

                            AlertManagerKt.showAlertDialog(RechargeActivity.this, "", respDesc, () -> onFetchPlanAlertDismissed());

                        }

                    } catch (Exception e) {

                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "NEW_FETCH_PLAN_API");
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PLAN_VALIDATION_BBPS_API)) {

                try {
                    String respDesc = "";
                    String respStatus = "";
                    String respCode = "";
                    try {
                        JSONObject mainObject = new JSONObject(result);
                        respStatus = mainObject.optString("responseStatus");
                        respDesc = mainObject.optString("responseDesc");
                        respCode = mainObject.optString("responseCode");
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, respCode, respDesc, respStatus, "NEW_VALIDATDE_PLAN_API");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        if (respStatus.equalsIgnoreCase("SU") || respStatus.equalsIgnoreCase("S")) {
                            // valRefId is taken from the payload before the payload null check. A
                            // null payload therefore throws and is reported as FL01.
                            terrifPlan.setVisibility(View.VISIBLE);
                            FetchPlanValidationResponse validationResponse = new Gson().fromJson(result, FetchPlanValidationResponse.class);
                            valRefId = validationResponse.getPayload().getValRefId();
                            if (validationResponse.getPayload() != null && validationResponse.getPayload().getPlanResponse() != null && validationResponse.getPayload().getPlanResponse().size() > 0) {
                                Intent intent = new Intent(RechargeActivity.this, FetchPlanBbpsValidationActivity.class);
                                intent.putExtra("data", validationResponse);
                                startActivityForResult(intent, 101);
                                overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);
                            } else {
                                snackbar = Snackbar.make(coordinatorLayout, "No Data Found", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            }
                        } else if (respCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(RechargeActivity.this, "", respDesc, () -> onPlanValidationAlertDismissed());
                        }

                    } catch (Exception e) {

                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "NEW_VALIDATDE_PLAN_API");
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_SUBDIVISION_API)) {
                try {

                    try {
                        // An empty result was already rejected at the top of onResult, so this
                        // check never skips anything here.
                        if (!result.isEmpty()) {
                            JSONObject object = new JSONObject(result);
                            String status = object.optString("respStatus");
                            String message = object.optString("respDesc");
                            String respcode = object.optString("respCode");
                            try {
                                KotlinCommonUtilityKt.userExApiResponse(result, respcode, message, status, "BBPS_AUTOFILL_API");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            if (status.equalsIgnoreCase("SU") || status.equalsIgnoreCase("S")) {
                                AutoFillDataModel model = new Gson().fromJson(result, AutoFillDataModel.class);
                                subDivisionDatumList = model.getPayload().getSubDivisionData();
                                // The autofill name comes from the first subdivision entry. An
                                // empty list throws and is reported as FL01, and
                                // operatorSelectedItem is not called.
                                autofillName = model.getPayload().getSubDivisionData().get(0).getParamName();
                                // The operator selection continues only after the subdivision data
                                // has arrived, using the biller stored in mDTL.
                                operatorSelectedItem(mDTL);
                            } else if (respcode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(RechargeActivity.this, "", message, () -> onSubdivisionAlertDismissed());
                            }


                        }
                    } catch (Exception e) {

                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "BBPS_AUTOFILL_API");
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

}
