/*
 * Collects a sender's mobile number, sends a sender login request and, from the reply, opens the
 * next sender screen. onClick checks the number and posts the request; every reply comes back
 * through onResult, which branches on the result code. A successful login stores the sender
 * locally if it is new, passes it to a NewMoneyTransferModule host, then uses RBI and eKYC mandate
 * preferences to choose between a KYC prompt and SenderActivity. A session redirect reply that
 * succeeds posts a session login, and a successful session login opens NewAddSenderActivity. That
 * last step reads senderLogin, accessToken and merchantId, which earlier replies to this same
 * instance must already have set.
 */
package spice.mudra.newdmt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.SenderActivity;
import spice.mudra.activity.UpgradeKycActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.FavDtl;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class AddSenderNewDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {

    private EditText edSenderMobile;
    private Button proceed;
    /**
     * seed and hashCount are copied from a reply just before a screen opens; accessToken and
     * merchantId are set by a successful session redirect reply and read again when the session
     * login reply arrives.
     */
    private String hashCount, seed, accessToken, merchantId;
    /**
     * Set to 1 just before SenderActivity opens; nothing in this class sets it back to 0.
     */
    public static int flagAddBne = 0;
    private Context mContext;
    /**
     * Set only by a successful sender login reply; the session login branch and the KYC prompts
     * read it, so they need that reply to have come first.
     */
    private SenderLoginResponse senderLogin;
    /**
     * kycLiveStatus and kycStatusMsg are parsed from the payload's udf2 on each successful login;
     * modeShow comes from the "mode" argument and is passed to the screens opened next.
     */
    String kycLiveStatus = "", kycStatusMsg = "", modeShow = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attached activity serves as the context for toasts, preferences, intents and
        // services, and onResult checks whether it is a NewMoneyTransferModule.
        this.mContext = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before any content is set, and the dialog returned
        // by super has none yet.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_sender_layout_dialog, container, false);
        try {
            // The transparent window background lets the inflated layout's own background show,
            // and the keyboard stays hidden until the field is tapped.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // With no arguments bundle the call throws; the exception is logged and modeShow keeps
            // "". A bundle without "mode" sets it to null, which the PPI check in onClick allows
            // for.
            modeShow = getArguments().getString("mode");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        edSenderMobile = (EditText) view.findViewById(R.id.edSenderMobileNumber);
        proceed = (Button) view.findViewById(R.id.proceed);
        proceed.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The checks run in this order: empty (only while the field is visible), then a length
        // other than 10, then a leading zero. "98765" fails on length, and "0987654321" passes
        // length but fails the zero check; an empty, hidden field falls through to the
        // invalid-number toast.
        if (view == proceed){
            final String senderMobileNumber = edSenderMobile.getText().toString();
            if (senderMobileNumber.length() == 0 && edSenderMobile.getVisibility() == View.VISIBLE) {
                Toast.makeText(mContext, mContext.getText(R.string.please_enter_mobile_number),
                        Toast.LENGTH_LONG).show();
            }else if (senderMobileNumber.length() != 10) {
                Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no),
                        Toast.LENGTH_LONG).show();
            }else if(senderMobileNumber.startsWith("0")){
                Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no),
                        Toast.LENGTH_LONG).show();
            }else {
                // The request reports back to onResult under RESULT_CODE_SENDER_LOGIN.
                NetworkRequestClass nrc = new NetworkRequestClass(this, getActivity());
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(getActivity());
                params.put("senderMobile", edSenderMobile.getText().toString());
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
                // In PPI mode the literal mode is sent as ConfiguredBc; otherwise the stored
                // "allowed_bc" value is sent, or "" if none is stored.
                if (modeShow != null && modeShow.equalsIgnoreCase("PPI")) {
                    params.put("ConfiguredBc", modeShow);
                } else {
                    params.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("allowed_bc", ""));
                }
                params.put("requestSource", "LoginSender");
                nrc.makePostRequest(Constants.SENDER_LOGIN, true, params, Constants.RESULT_CODE_SENDER_LOGIN);
            }
        }
    }

    @Override
    public void onResult(String resultObj, String resultCode) {
        // A null reply is ignored, and any JSON or runtime error in the branches below is caught
        // and logged at the end.
        if (resultObj != null) {
            try {
                JSONObject resultJsonObj = new JSONObject(resultObj);
                // msg holds the responseCode, not a message text.
                String msg = resultJsonObj.optString("responseCode");
                String responseStatus = resultJsonObj.optString("responseStatus");
                String responseDesc = resultJsonObj.optString("responseDesc");

                // Sender login replies: FL with code 021 opens the add-sender screen with flag 2,
                // FL with 020 opens it with flag 1, any other FL goes to optUserLogout, and SU
                // runs the login flow; any other status does nothing.
                if (resultCode.equals(Constants.RESULT_CODE_SENDER_LOGIN)) {
                    if (responseStatus.equals("FL") && msg.equals("021")) {
                        navigateToNewSenderActivity(resultJsonObj,2,responseDesc);
                    } else if (responseStatus.equals("FL") && msg.equals("020")) {
                        navigateToNewSenderActivity(resultJsonObj,1,responseDesc);
                    } else if (responseStatus.equals("FL")) {
                        optUserLogout(resultJsonObj);
                    } else if (responseStatus.equals("SU")) {
                        senderLogin = new Gson().fromJson(resultObj, SenderLoginResponse.class);
                        FavDtl favDtl=null;
                        try {
                            // Insert the sender only when no row exists for this mobile number, so
                            // a repeated login adds no duplicate row.
                            favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(senderLogin.getPayload().getSenderMobile());
                            if(favDtl==null)
                                MudraApplication.getDataBaseInstance().insertSenderDetails(resultObj, 1, false);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        try{
                            // If the lookup threw or the sender was just inserted, read the row
                            // again so the host gets the stored record; favDtl can still be null
                            // here.
                            if(favDtl==null)
                                favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(senderLogin.getPayload().getSenderMobile());
                            // Only a NewMoneyTransferModule host is given the sender; other hosts
                            // skip this step.
                            if (mContext instanceof NewMoneyTransferModule){
                                ((NewMoneyTransferModule) mContext).addSenderFragment(favDtl);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // udf2 holds "status#message", for example "KYC_EXPIRE#Please update
                            // KYC". With no '#', tokens[1] throws, is logged, and leaves
                            // kycStatusMsg empty.
                            kycLiveStatus = "";
                            // Both values are cleared first so that a status from an earlier login
                            // in this dialog does not carry over.
                            kycStatusMsg = "";
                            // An empty udf2, or "NA#NA", means there is no KYC status, and both
                            // values stay empty.
                            if (senderLogin.getPayload().getUdf2() != null && !senderLogin.getPayload().getUdf2().equalsIgnoreCase("") && !senderLogin.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {
                                String[] tokens = senderLogin.getPayload().getUdf2().split("\\#");
                                if (tokens != null) {
                                    kycLiveStatus = tokens[0];
                                    kycStatusMsg = tokens[1];
                                }
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        try {
                            String rbiTarget = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", "");
                            String rbiMandate = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", "");
                            // The eKYC keys are read with their "##" suffixes exactly as written.
                            String ekycMandate = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_mandate_flag##", "");
                            String ekycTarget = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_mandate_target##", "");

                            // The RBI check comes first: a "min kyc" wallet with RBI mandate "m"
                            // is handled here even if udf2 says KYC_EXPIRE. With a target of
                            // "FUND_TRANSFER|SENDER_LOGIN" the split gives two entries, the second
                            // matches, and the KYC prompt opens instead of SenderActivity. An
                            // empty target opens SenderActivity.
                            if (senderLogin.getPayload().getWalletType() != null && senderLogin.getPayload().getWalletType().equalsIgnoreCase("min kyc") && rbiMandate.equalsIgnoreCase("m")) {
                                if (rbiTarget != null && rbiTarget.length() > 0) {
                                    if (rbiTarget.contains("|")) {
                                        String[] separated = rbiTarget.split("\\|");
                                        boolean isActivate = false;
                                        for (String s : separated) {
                                            if (s != null && s.equalsIgnoreCase("SENDER_LOGIN")) {
                                                promptKYCUser(senderLogin);
                                                isActivate = true;
                                                break;
                                            }
                                        }
                                        if (!isActivate) {
                                            triggerSenderActivity(senderLogin);
                                        }
                                    } else {
                                        // A single-value target must equal SENDER_LOGIN, ignoring
                                        // case, to trigger the prompt.
                                        if (rbiTarget.equalsIgnoreCase("SENDER_LOGIN")) {
                                            promptKYCUser(senderLogin);
                                        } else {
                                            triggerSenderActivity(senderLogin);
                                        }
                                    }
                                } else {
                                    triggerSenderActivity(senderLogin);
                                }
                            } else if (kycLiveStatus != null && kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE") && ekycMandate.equalsIgnoreCase("m")) {
                                if (ekycTarget != null && ekycTarget.length() > 0) {
                                    if (ekycTarget.contains("|")) {
                                        String[] separated1 = ekycTarget.split("\\|");
                                        boolean isActivate = false;
                                        for (String s : separated1) {
                                            if (s != null && s.equalsIgnoreCase("SENDER_LOGIN")) {
                                                promptKYCExpireSender(senderLogin);
                                                isActivate = true;
                                                break;
                                            }
                                        }
                                        if (!isActivate) {
                                            triggerSenderActivity(senderLogin);
                                        }
                                    } else {
                                        if (ekycTarget.equalsIgnoreCase("SENDER_LOGIN")) {
                                            promptKYCExpireSender(senderLogin);
                                        } else {
                                            triggerSenderActivity(senderLogin);
                                        }
                                    }
                                } else {
                                    triggerSenderActivity(senderLogin);
                                }
                            } else {
                                triggerSenderActivity(senderLogin);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }else if (resultCode.equals(Constants.SESSION_DMT_REDIRECT_CONSTANT)) {
                    JSONObject resultJsonObjNew = new JSONObject(resultObj);
                    String statusCode = resultJsonObjNew.optString("responseStatus");
                    if (statusCode.equalsIgnoreCase("SU")) {
                        // If there is no payload object, reading from it throws; the outer catch
                        // logs the error, and the status upload below is skipped.
                        JSONObject object = resultJsonObjNew.optJSONObject("payload");
                        accessToken = object.optString("accessToken");
                        merchantId = object.optString("merchantId");
                        String pwd = object.optString("pwd");

                        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
                        params.put("token", CommonUtility.getAuth());
                        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
                        params.put("appId", "APP_ID_PLACEHOLDER");
                        params.put("pwd", pwd);
                        params.put("merchantId", merchantId);
                        params.put("accessToken", accessToken);
                        params.put("reqFor", "SENDER_KYC");
                        params.put("ot", "");
                        CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(this, mContext);
                        customDialogNetworkRequest.makePostRequestObjetMap(Constants.SESSION_DMT_LOGIN, true, params, Constants.SESSION_DMT_LOGIN_CONSTANT, "");

                    }else {
                        optUserLogout(resultJsonObjNew);
                    }
                    try {
                        // The step status is uploaded whether or not the redirect succeeded.
                        Intent i = new Intent(mContext, UploadAWSData.class);
                        i.putExtra("STEP", "Agent eKYC - step 1-DMT");
                        i.putExtra("STATUS", resultJsonObjNew.optString("responseStatus"));
                        i.putExtra("DESCRIPTION", resultJsonObjNew.optString("responseDesc"));
                        i.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                        i.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                        mContext.startService(i);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }else if (resultCode.equals(Constants.SESSION_DMT_LOGIN_CONSTANT)) {
                    JSONObject resultJsonObjNew = new JSONObject(resultObj);
                    String statusCode = resultJsonObjNew.optString("responseStatus");
                    if (statusCode.equalsIgnoreCase("SU")) {
                        // The payload is read as text and then parsed again as its own JSON
                        // object.
                        String res = resultJsonObjNew.optString("payload");
                        JSONObject resultNew = new JSONObject(res);
                        String userId = resultNew.optString("userId");
                        String storeCode = resultNew.optString("storeCode");
                        String consent = resultNew.optString("consent");

                        // Sender id, mobile number and name come from the earlier successful
                        // sender login, and accessToken and merchantId from the redirect reply.
                        Intent intent = new Intent(mContext, NewAddSenderActivity.class);
                        intent.putExtra("directSender", true);
                        intent.putExtra("openSender", true);
                        intent.putExtra("senderID", senderLogin.getPayload().getSenderId());
                        intent.putExtra("senderMobile", senderLogin.getPayload().getSenderMobile());
                        intent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                        intent.putExtra("userId", userId);
                        intent.putExtra("merchantId", merchantId);
                        intent.putExtra("accessToken", accessToken);
                        intent.putExtra("consent", consent);
                        intent.putExtra("storeCode", storeCode);
                        intent.putExtra("senderName", senderLogin.getPayload().getSenderName());
                        intent.putExtra("mode", modeShow);
                        startActivity(intent);
                        dismiss();
                    }else {
                        optUserLogout(resultJsonObjNew);
                    }
                    try {
                        Intent i = new Intent(mContext, UploadAWSData.class);
                        i.putExtra("STEP", "Account authentication- step 1-DMT");
                        i.putExtra("STATUS", resultJsonObjNew.optString("responseStatus"));
                        i.putExtra("DESCRIPTION", resultJsonObjNew.getString("responseDesc"));
                        i.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                        i.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                        mContext.startService(i);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * flag is 2 for code 021 and 1 for 020. The mobile number is read again from the field, and
     * the dialog closes once the activity has been started.
     */
    private void navigateToNewSenderActivity(JSONObject object1, int flag, String responseDesc){
        try {
            // A missing payload makes the next line throw; the error is logged and the dialog
            // stays open.
            JSONObject object = object1.optJSONObject("payload");
            seed = object.optString("seed");
            hashCount = object.optString("hashCount");

            Intent intent = new Intent(mContext, NewAddSenderActivity.class);
            intent.putExtra("seed", seed);
            intent.putExtra("hashCount", hashCount);
            intent.putExtra("responseDesc", responseDesc);
            intent.putExtra("flag", flag);
            intent.putExtra("mobileNumber",  edSenderMobile.getText().toString());
            startActivity(intent);
            dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void optUserLogout(JSONObject object){
        try {
            // The response code decides what happens: the logout code logs the agent out and
            // clears the task, and any other code shows responseDesc in an alert. If the key is
            // absent, getString throws, the error is logged and nothing is shown.
            if (object.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(
                    Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
            } else {
                AlertManagerKt.showAlertDialog(mContext,"",object.optString("responseDesc"));
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void makeWayInService(String senderMobile, String senderId) {
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        params.put("appId", "APP_ID_PLACEHOLDER");
        params.put("reqFor", "SENDER_KYC");
        params.put("ot", "");
        params.put("userDetails1", senderMobile + "|" + senderId);
        new CustomDialogNetworkRequest(this, mContext)
                .makePostRequestObjetMap(Constants.SESSION_DMT_REDIRECT, true, params, Constants.SESSION_DMT_REDIRECT_CONSTANT, "");
    }

    /**
     * Opens the sender screen with the full login response plus the mandate preferences, and sets
     * flagAddBne on the way. This is the only login-flow path that closes the dialog; both KYC
     * prompts leave it open.
     */
    private void triggerSenderActivity(SenderLoginResponse senderLogin) {
        seed = senderLogin.getPayload().getSeed();
        hashCount = senderLogin.getPayload().getHashCount();
        flagAddBne = 1;
        Intent intent = new Intent(mContext, SenderActivity.class);
        intent.putExtra("data", senderLogin);
        intent.putExtra("wallet_type", senderLogin.getPayload().getWalletType());
        intent.putExtra("docStatus", senderLogin.getPayload().getDocStatus());
        intent.putExtra("senderID", senderLogin.getPayload().getSenderId());
        intent.putExtra("senderMobile", senderLogin.getPayload().getSenderMobile());
        intent.putExtra("rbiMessage", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
        intent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
        intent.putExtra("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", ""));
        intent.putExtra("mode", modeShow);
        startActivity(intent);
        dismiss();
    }

    private void promptKYCUser(final SenderLoginResponse senderLoginResponse) {
        // Document status "nu" opens the KYC upgrade screen with the stored RBI message; any other
        // status shows the stored HTML message as a spanned alert. A null document status throws
        // here, and the caller's catch logs it.
        if (senderLoginResponse.getPayload().getDocStatus().equalsIgnoreCase("nu")) {
            try {
                Intent intent = new Intent(mContext, UpgradeKycActivity.class);
                intent.putExtra("kycStatusMsg", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
                intent.putExtra("senderMobile", senderLoginResponse.getPayload().getSenderMobile());
                intent.putExtra("senderId", senderLoginResponse.getPayload().getSenderId());
                intent.putExtra("senderRbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                intent.putExtra("senderName", senderLoginResponse.getPayload().getSenderName());
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            AlertManagerKt.showSpannedAlertDialog(mContext,"",Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_doc_user_msg", "")),"",()->null);
        }
    }

    private void promptKYCExpireSender(final SenderLoginResponse senderLoginResponse) {
        // Same split as promptKYCUser, except that the upgrade screen gets the udf2 message parsed
        // in onResult and other statuses get a plain alert from the eKYC message preference.
        if (senderLoginResponse.getPayload().getDocStatus().equalsIgnoreCase("nu")) {
            try {
                Intent intent = new Intent(mContext, UpgradeKycActivity.class);
                intent.putExtra("kycStatusMsg", kycStatusMsg);
                intent.putExtra("senderMobile", senderLoginResponse.getPayload().getSenderMobile());
                intent.putExtra("senderId", senderLoginResponse.getPayload().getSenderId());
                intent.putExtra("senderRbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                intent.putExtra("senderName", senderLoginResponse.getPayload().getSenderName());
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                AlertManagerKt.showAlertDialog(mContext,"",PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_doc_user_msg##", ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialog() is null when the fragment is not shown as a dialog, and then there is no
            // window to size.
            if (getDialog() == null)
                return;
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            // Width is 95% of the screen, truncated: a 1080 px screen gives 1026 px. Height wraps
            // the content.
            int dialogWindowWidth = (int) (width * 0.95f);
            int dialogWindowHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
}
