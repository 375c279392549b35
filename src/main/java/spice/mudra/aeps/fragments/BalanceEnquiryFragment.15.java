package spice.mudra.aeps.fragments;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import in.calnoria.R;
import org.json.JSONObject;
import spice.mudra.EKYCModule.Common;
import spice.mudra.activity.CMSWebViewActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.activity.WebViewLoadData;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.model.ScanQRModel;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment that handles every network callback for the AEPS balance enquiry screen. onResult tells
 * the callbacks apart only by responseCode, so each branch must key on a unique code. Fields hold
 * values from the last balance response, reused by the receipt dialog and upload step.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    String responceCodeNew = "";
    String responceMessage = "";
    String mAtmReqID = "";
    String bcName = "";
    String bcLocation = "";
    String dateTrans = "";
    String timeTrans = "";
    String requestId = "";
    String divyangjanUForm = "";
    EditText mobileNo;
    EditText aid_no;
    EditText amount;
    String selectedActionType = "Balance Enquiry";
    String bankSelected = "";
    Dialog mOverlayDialog;
    boolean isLogin;
    String response_code = "";
    String isLogout = "";
    String bankNickName = "";
    String freshFactor = "";
    String adNumberView = "";
    PidDataMorpho pidDataMorpho = null;
    Context mContext;
    private PidData pidData = null;
    String evoluteData = "";
    ScanQRModel scanQRModel;
    int currentbankSelected = 0;
    private String isWebViewOrBrowser = "";
    private String mServiceName = "";
    private String formUrl = "";
    private String formPath = "";
    private String trkrId = "";
    /**
     * Single dispatcher for all API results. Any exception that escapes a branch is caught by the
     * outer catch and only logged, so a failing branch shows the user nothing unless that branch
     * shows its own dialog first.
     */
    @Override
    public void onResult(String result, String responseCode) {

        try {

            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {
                try {
                    MudraApplication.setGoogleEventConsumer("AEPS BE Digital ID result", "result", "AEPS BE Digital Id scanned");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    Gson gson = new Gson();
                    scanQRModel = gson.fromJson(result, ScanQRModel.class);

                    String mobileNumber = scanQRModel.getMobileNo();
                    // The mobile field is filled and locked only for a non-empty number. Otherwise
                    // the user can still type one.
                    if (mobileNumber != null) {
                        if (mobileNumber.length() > 0) {
                            mobileNo.setText(mobileNumber);
                            mobileNo.setClickable(false);
                            mobileNo.setEnabled(false);
                        }
                    }

                   // A stored flag decides whether a scanned digital ID goes through a bank outage
                   // check first. That check can end in scanQrBankSelected through the outage
                   // branch, and the else branch calls it directly. A null part in the services
                   // chain throws and is only logged.
                   boolean oyatagCheckFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y");
                    if (oyatagCheckFlag) {
                        BankOutageService(scanQRModel.getServices()
                                .getAepsService()
                                .getBankAepsQr()
                                .getBankIin());
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if(responseCode.equalsIgnoreCase(Constants.DIV_FORM_UPLOAD)){
                // An empty upload response produces no message.
                if (!result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);

                    // Both SU and S count as success for the form upload. The payload is a JSON
                    // string nested inside the response and is parsed a second time.
                    if(jsonObject.optString("responseStatus").equalsIgnoreCase("SU") || jsonObject.optString("responseStatus").equalsIgnoreCase("S")){

                        String payloadStr = jsonObject.optString("payload");
                        JSONObject json_payload = new JSONObject(payloadStr);
                        formUrl = json_payload.optString("formUrl");
                        formPath = json_payload.optString("formPath");
                        trkrId = json_payload.optString("trkrId");

                            // putRequest depends on formUrl, formPath and trkrId, which are set
                            // just above, so these assignments must stay before the call.
                            putRequest();

                    }
                    else{
                        spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, jsonObject.optString("responseDescription"));
                    }
                }
            } else if(responseCode.equalsIgnoreCase(Constants.DIV_FORM_UPLOAD_STATUS)){
                try{
                    if (!result.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject(result);
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, jsonObject.optString("responseDescription"));
                    }
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase("CMSRESPONSE")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String responseDesc = jsonObject.optString("responseDesc");
                    String responseStatus = jsonObject.optString("responseStatus");
                    JSONObject payload = jsonObject.optJSONObject("payload");
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        String aggUrl = payload.optString("aggUrl");
                        String clientId = payload.optString("clientId");
                        // Auto-submitting form that posts the token to the aggregator page
                        String url = "<html><body onload='document.frmTransaction.submit();'><form name='frmTransaction' " +
                                "method='POST' action='" + aggUrl + "'>" +
                                "<input type='hidden' " +
                                "name='Response' " +
                                "value='{\"tokenId\":" + payload.optString("tokenId") + ",\"clientId\":" + clientId + "}'/></form></body></html>";

                        try {
                            Intent intent = new Intent(mContext, CMSWebViewActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "CMS");
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            // getString throws when the code key is absent. That is caught next,
                            // and neither logout nor the alert runs.
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                //logout
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(this, "", responseDesc);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            }
            else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BAL)) {

                try {
                    try {
                        // The Aadhaar entry is copied into adNumberView and cleared before the
                        // response is parsed. This happens even when the result is empty or fails
                        // to parse, so the field never keeps a number after an attempt. The copy
                        // is what the upload step further down sends.
                        adNumberView = aid_no.getText().toString();
                        aid_no.setText("");
                        ((NewAepsActivity) mContext).enteredAdharCard = "";

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    if (!result.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject(result);

                        response_code = jsonObject.optString("respCode");
                        String errorCode = jsonObject.optString("errorCode");
                        isLogout = jsonObject.optString("isLogout");
                        freshFactor = jsonObject.optString("freshnessFactor");
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                        // The freshness factor is stored with commit(), a synchronous write, so it
                        // is saved before any logout or next request below reads it. An absent key
                        // stores an empty string.
                        preferences.edit().putString(Constants.FFactor, freshFactor).commit();
                        // Logout takes priority over every respCode and errorCode check that
                        // follows. The upload service below still runs afterwards.
                        if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                            //logout
                            KotlinCommonUtilityKt.logoutWithClearTask(BalanceEnquiryFragment.this, "", "", "", false);
                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("BEM")) {
                            try {
                                // BEM asks the user to pay. Only a confirmed answer reloads AEPS
                                // data through the host activity; a cancel does nothing. Both
                                // paths return null to satisfy the Kotlin callback type.
                                AlertManagerKt.showAlertDialog(BalanceEnquiryFragment.this, "", jsonObject.optString("message"), getString(R.string.pay), getString(R.string.cancel), confirmed -> {
                                    if (confirmed) {
                                        try {
                                            ((NewAepsActivity) getActivity()).getAEPSData();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return null;
                                    }
                                    return null;
                                });
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (errorCode.equalsIgnoreCase("L123")) {

                            try {
                                // Resetting isLogin before showing the login popup matters. The
                                // login response branch only resubmits the pending biometric data
                                // while isLogin is false.
                                isLogin = false;
                                rblLoginPopup();
                                Toast.makeText(mContext, getString(R.string.default_password), Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("AGRE")) {
                            try {
                                ((NewAepsActivity) getActivity()).getAEPSData();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {
                            if (jsonObject.optString("respCode").equalsIgnoreCase("00")) {
                                // The receipt aggregator from a successful response is stored for
                                // later receipt calls, before the dialog opens.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("bal_eng_aggre_$&^%", jsonObject.optString("receiptAggregator")).commit();
                                String mongoBankLogo = jsonObject.optString("bankLogo");

                                // The bank logo arrives as two values joined by a literal pipe,
                                // which is escaped because split takes a regex. The dialog reads
                                // parts 0 and 1, so a value with no pipe throws
                                // ArrayIndexOutOfBounds at the call below. The outer catch then
                                // logs it and no balance dialog appears. For example,
                                // "a.png|b.png" gives ["a.png", "b.png"].
                                String bankLogo[] = mongoBankLogo.split("\\|");

                                try {
                                    responceCodeNew = jsonObject.optString("respCode");
                                    responceMessage = jsonObject.optString("status");
                                    mAtmReqID = jsonObject.optString("matmReqId");
                                    bcName = jsonObject.optString("bcName");
                                    bcLocation = jsonObject.optString("bcLocation");
                                    dateTrans = jsonObject.optString("date");
                                    timeTrans = jsonObject.optString("time");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                                try {
                                    requestId = jsonObject.optString("requestId");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                                try{
                                    divyangjanUForm = jsonObject.optString("divyangjanUForm");
                                }catch (Exception ex){
                                    Crashlytics.logException(ex);
                                }

                                // Mobile number is trimmed here and in the upload intent, so both
                                // see the same value.
                                showBalDialog(mContext, jsonObject.optString("balance"), jsonObject.optString("rrn"), jsonObject.optString("terminalId"), jsonObject.optString("stan"), jsonObject.optString("uidai"), bankSelected, bankNickName, mobileNo.getText().toString().trim(), bankLogo[0], bankLogo[1]);
                            } else {
                                if (jsonObject.optString("errorCode").equalsIgnoreCase("BE02")) {
                                    CommonUtility.showDialogError(mContext, jsonObject.optString("message"));
                                } else if (jsonObject.optString("respCode").equalsIgnoreCase("ALE")) {
                                    try{
                                        MudraApplication.setGoogleEvent("Binding Device transacting limit is full in BE","Device limit is full","Device limit is full");
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    //device limit is full call intent
                                    try {
                                        // IN_DEVICES_FROM records that the device screens were
                                        // opened from balance enquiry. It is written before the
                                        // activity starts so that screen can read it on launch.
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM,"BalanceEnq").commit();
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    try{
                                        Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                        mContext.startActivity(intent);
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    try {
                                        // hit_api is set after the device list is launched. It is
                                        // a plain flag that some other screen reads; this branch
                                        // only sets it to true.
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api",true).commit();
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                }
                                else if (jsonObject.optString("respCode").equalsIgnoreCase("DNF")) {
                                    try{
                                        MudraApplication.setGoogleEvent("Binding Device transacting is not bind in BE","Device Not bind","Device Not bind");
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    //device not bound, open device binding
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM,"BalanceEnq").commit();
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    try{
                                        Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                                        intent.putExtra("fromTransaction","true");
                                        mContext.startActivity(intent);
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                } else {
                                    try {
                                        CommonUtility.showDialogError(mContext, jsonObject.optString("message"));
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                }
                            }
                        }

                        // The upload service runs for every non-empty balance response, whatever
                        // branch ran above, logout included. It sends the saved Aadhaar copy
                        // because the field was already cleared.
                        try {
                            Intent intent = new Intent(mContext, UploadAWSData.class);
                            intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString().trim());
                            intent.putExtra("BANK_TYPE", bankSelected);
                            intent.putExtra("AADHAAR_NUMBER", adNumberView.toString().trim());
                            intent.putExtra("TRANSACTION_TYPE", selectedActionType);
                            intent.putExtra("AMOUNT", amount.getText().toString());
                            intent.putExtra("RESPONSE_CODE", response_code);
                            intent.putExtra("ISLOGOUT", isLogout);
                            intent.putExtra("DEVICE_TYPE", NewAepsActivity.deviceType);
                            intent.putExtra("UPLOAD_TYPE", "AEPS");

                            ((NewAepsActivity) mContext).startService(intent);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        CommonUtility.showDialogError(mContext, getString(R.string.unable_fetch_bal_detail));
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.LIC_REDIRECTION_CONSTANT)) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("rs");
                    String message = jsonObject.optString("rd");
                    // The LIC response uses the short keys rs, rd and rc instead of
                    // responseStatus-style names.
                    if(status.equalsIgnoreCase("S") || status.equalsIgnoreCase("SU")){
                        try {
                            String payloadString = jsonObject.optString("payload");
                            JSONObject json_payload = new JSONObject(payloadString);
                            String htmlData = json_payload.optString("htmlAttribute");
                            String title = json_payload.optString("htmlTitle");
                            try {
                                Intent intent = new Intent(mContext, WebViewLoadData.class);
                                intent.putExtra("url", htmlData);
                                intent.putExtra("title", title);
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception ex) {
                            try {
                                Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                Crashlytics.logException(ex);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }else{
                        try {
                            if(jsonObject.optString("rc").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                //logout
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"", "", "", false);
                            }else{
                                AlertManagerKt.showAlertDialog(mContext, "", message);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                }catch(Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
            else if (responseCode == Constants.RESULT_LEAD_GEN_REQUEST_API) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("responseStatus");
                    String statusDesc = jsonObject.optString("responseDesc");
                    if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("SU")) {

                        try {
                            String payloadString = jsonObject.optString("payload");
                            JSONObject json_payload = new JSONObject(payloadString);
                            String url = json_payload.optString("url");
                            String sessionId = json_payload.optString("strSessionId");
                            // An empty URL in a success response does nothing.
                            if (url != null && url.length() > 0) {
                                // Only an explicit "Y" opens the in-app web view. Any other value,
                                // or an empty one, hands the URL to an external viewer. The
                                // session id is appended directly to the URL.
                                if (isWebViewOrBrowser != null && isWebViewOrBrowser.equalsIgnoreCase("Y")) {
                                    try {
                                        Intent intent = new Intent(mContext, WebViewActivity.class);
                                        intent.putExtra("url", url + sessionId);
                                        intent.putExtra("title", mServiceName);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url+sessionId));
                                    startActivity(i1);
                                }
                            }
                        } catch (Exception ex) {
                            try {
                                Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                Crashlytics.logException(ex);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } else {
                        try {
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                //logout
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, "", statusDesc);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (responseCode == Constants.MINI_REDIRECTIONAPI) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("responseStatus");
                    String message = jsonObject.optString("responseDesc");
                    if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("SU")) {

                        String payloadString = jsonObject.optString("payload");
                        JSONObject json_payload = new JSONObject(payloadString);
                        String text = json_payload.optString("redirectionText");
                        try{
                        SharedPreferences.Editor preferenceEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                        // The redirect text is stored before setupMiniRedirection, which reads it
                        // back from preferences.
                        preferenceEditor.putString("miniredirect_text", text).commit();
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                        try{
                            setupMiniRedirection();
                        }catch (Exception ex){
                            Crashlytics.logException(ex);
                        }

                    } else {
                        try {
                            // A non-success mini redirection response with no logout code is
                            // ignored without any alert.
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                //logout
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception ex) {
                    try {
                        Crashlytics.logException(ex);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                if (!result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        //logout
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        try {
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                // Only this branch checks result for null. The others call equalsIgnoreCase on it
                // directly, so a null result there reaches the outer catch.
                if (result != null && !result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        //logout
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {

                        // A missing outage key reads as false, so the flow continues to bank
                        // selection.
                        if (jsonObject.optBoolean("outage")) {
                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", String.valueOf(Html.fromHtml(jsonObject.optString("message"))));
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {
                            // The static selectedDigitalId picks whether to continue with the
                            // scanned QR bank or the bank chosen by index.
                            if (NewAepsActivity.selectedDigitalId) {
                                scanQrBankSelected();
                            } else {
                                BankSelectionForService(currentbankSelected);
                            }
                        }
                    }
                } else {
                    if (NewAepsActivity.selectedDigitalId) {
                        scanQrBankSelected();
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {

                if (result.equalsIgnoreCase("")) {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong));
                } else {
                    JSONObject jsonObject = new JSONObject(result);

                    String status = jsonObject.optString("status");
                    response_code = jsonObject.optString("respCode");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                    preferences.edit().putString(Constants.FFactor, freshFactor).commit();
                    // The server message is toasted before the logout check, so it shows even when
                    // logout follows.
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = jsonObject.optString("isLogout");

                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        //logout
                        KotlinCommonUtilityKt.logoutWithClearTask(BalanceEnquiryFragment.this, "", "", "", false);
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("00") && status.equalsIgnoreCase("success")) {
                        try {
                            // Pending biometric data is resubmitted only when no manual login is
                            // in progress. Each device type routes its captured data to its own
                            // builder.
                            if (!isLogin) {
                                if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                    getParamsforBalance(pidData, "MANTRA");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                    getParamsforBalance(pidData, "STARTEK");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                    getParamsforBalance(pidData, "TATVIK");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                    // MORPHO uses its own PID type, not the shared pidData.
                                    getParamsforBalanceMorpho(pidDataMorpho);
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                    getParamsforBalance(pidData, "SECUGEN");
                                }
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                    // The device tag is passed exactly as spelled here. The
                                    // receiving side compares against this string.
                                    getParamsforBalance(pidData, "PRECESION");
                                }
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                    // EVOLUTE sends raw evoluteData to build the auth XML instead
                                    // of PID data.
                                    createAuthXMLRegistered(evoluteData);
                                }
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try{
                                        MudraApplication.setGoogleEvent("Balance enq using next","processed","Balance enq using next processed");
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                }
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                    try{
                                        MudraApplication.setGoogleEvent("Balance enq using ARATEK","processed","Balance enq using ARATEK processed");
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    getParamsforBalance(pidData, "ARATEK");
                                }
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        // A failed login shows the message, and dismissing it reopens the login
                        // popup, so the user stays in the login loop.
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"), () -> {
                            rblLoginPopup();
                            return null;
                        });
                    }

                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_RECEIPT)) {
                if (!result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                        try {
                            // The overlay dialog may not exist yet, so it is dismissed only if
                            // set.
                            if (mOverlayDialog != null)
                                mOverlayDialog.dismiss();
                        } catch (Exception exp) {
                            Crashlytics.logException(exp);
                        }
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDesc"));
                    } else {
                        CommonUtility.showDialogError(mContext, jsonObject.optString("responseDesc"));
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            }else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                try {
                    // The result text is passed to the logout helper as its message argument.
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", result, "", false);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if  (responseCode.equalsIgnoreCase("API_ERROR")) {
                // For API_ERROR, result holds the error text itself, not JSON.
                CommonUtility.showDialogError(mContext, result);
            }else {
                // Any unrecognised response code falls through to a generic authentication failure
                // message.
                CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

}
