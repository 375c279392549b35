/*
 * Collects a sender's mobile number, checks it, and posts a sender-search request; every server
 * reply returns through onResult, which branches on the response-type tag given when the request
 * was made. A search reply coded SNE opens the add-sender screen, SNV asks the server to resend a
 * registration OTP, and any other success stores the sender locally and opens the sender screen. A
 * successful resend opens an OTP entry dialog, the OTP is posted for validation, and a successful
 * validation repeats the search. The typed number in edSenderMobile, the host context in mContext
 * and the remitter id in remittanceId carry state between these steps.
 */
package spice.mudra.rbldmt.dailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import spice.mudra.application.MudraApplication;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.RBKYBLSenderSearchModel;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.rbldmt.responses.RBLLoginResponse;
import spice.mudra.rkbYesModule.RKBYBLAddSenderActivity;
import spice.mudra.rkbYesModule.RKBYBLSenderActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;

public class RBLAddSenderNewDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {
    /**
     * Set in onAttach to the host activity and used for toasts, preferences, intents and network
     * calls, so it is null until the fragment is attached.
     */
    private Context mContext;
    private Button proceed;
    private  String verifyCode= "";
    private EditText edSenderMobile;
    private String seed,hashCount;

 /**
  * Holds the OTP last entered in the OTP dialog; it is passed to remitterOTPRegister and also sent
  * by hitVerifyOTPService.
  */
 private String QueryInput;

    /**
     * Filled from the remitter id in an SNV search reply and sent as remitterId when the OTP is
     * validated; it stays empty until such a reply arrives.
     */
    private String remittanceId = "";
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        // Only proceed registers this listener, so other views never reach the body.
        if (v == proceed) {
            final String mobile = edSenderMobile.getText().toString();
            // The checks run in order and the first failure shows a toast and stops. For example,
            // "" in a visible field asks for a number, "98765" fails the ten-digit check,
            // "0987654321" has ten digits but a leading zero and is rejected, and "9876543210"
            // passes to the request. An empty field that is hidden skips the first check and fails
            // the length check instead.
            if ((mobile.length() == 0) && (edSenderMobile.getVisibility() == View.VISIBLE)) {
                Toast.makeText(mContext, mContext.getText(R.string.please_enter_mobile_number), Toast.LENGTH_LONG).show();
            }else if (mobile.length() != 10) {
                Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            }  else if (mobile.startsWith("0")) {
                Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            } else {
                try {
                    // Agent identifiers come from the default SharedPreferences and become empty
                    // strings when a key is absent. The reply comes back to onResult tagged
                    // RBL_DMT_RESULT_SENDER_LOGIN.
                    JSONObject commonParam = CommonUtility.commonParamJSON();
                    JSONObject param = new JSONObject();
                    param.put("deviceDtlsReqDto", commonParam);
                    param.put("token", CommonUtility.getAuth());
                    param.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER,""));
                    param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                    param.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id",""));
                    param.put("remitterMobileNo", mobile);
                    param.put("reqMedium", "RBLAPP");
                    param.put("requestFor", "SENDER_SEARCH");
                    param.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                    AEPSNetworkRequestClass asyncCall = new AEPSNetworkRequestClass(this, mContext);
                    asyncCall.makePostRequestJsonRBL(Constants.RBL_DMT_SENDER_LOGIN, true, param, Constants.RBL_DMT_RESULT_SENDER_LOGIN,"");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Builds a map from the basic URL params plus the auth token, agent ids and client id, with
     * reqFor "SV", an empty beneId, the OTP held in QueryInput and verifyCode, then posts it
     * tagged YBL_RESULT_VERIFY_OTP. It reads preferences through getActivity(), which is null when
     * the fragment is detached.
     */
    private void hitVerifyOTPService() {
        HashMap<String, Object> sendObj = CommonUtility.getBasicUrlParamsJson(getActivity());

        sendObj.put("token",CommonUtility.getAuth());
        sendObj.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
        sendObj.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
        sendObj.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
        sendObj.put("senderMobile", edSenderMobile.getText().toString());
        sendObj.put("reqFor", "SV");
        sendObj.put("beneId", "");
        sendObj.put("otp", QueryInput);
        sendObj.put("verifyCode", verifyCode);
        AEPSNetworkRequestClass asyncCall = new AEPSNetworkRequestClass(this, getActivity());
        asyncCall.makePostRequestObjetMap(Constants.YBL_VERIFY_OTP, true, sendObj, Constants.YBL_RESULT_VERIFY_OTP,"");
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Android requires requestFeature to run before the dialog's content is set, and the
        // framework sets the content after onCreateDialog returns, so the title is removed here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Taps outside the dialog no longer dismiss it, so the user has to press proceed or
            // leave another way.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.add_sender_layout_dialog,
                container, false);
        // Each window setting runs in one try block, so a failure is logged and the remaining
        // settings in the block are skipped without stopping view creation.
        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // These views are stored in fields because onClick, onResult and remitterOTPRegister all
        // read the typed number later.
        edSenderMobile = (EditText) v.findViewById(R.id.edSenderMobileNumber);
        proceed = (Button) v.findViewById(R.id.proceed);

        proceed.setOnClickListener(this);
        return v;
    }


    @Override
    public void onResult(String result, String responsetype) {
        // A null result is dropped with no feedback. optString returns "" for a missing key, so a
        // reply without responseStatus matches none of the status checks below.
        if (result != null) {
            try {
                JSONObject jsonObject1 = new JSONObject(result);
                String responseCode = jsonObject1.optString("responseCode");
                String responseStatus = jsonObject1.optString("responseStatus");
                String responseDesc = jsonObject1.optString("responseDesc");

                // The tag is the one passed to the network call that made the request, and it
                // selects which flow handles the reply.
                if (responsetype.equals(Constants.RBL_DMT_RESULT_SENDER_LOGIN)) {
                    if (responseStatus.equals("FL")) {
                        try {
                            // getString throws when the OTP-service code key is missing; the catch
                            // then only logs it, and no alert is shown.
                            if (jsonObject1.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            else {
                                AlertManagerKt.showAlertDialog(this, "",jsonObject1.optString("responseDesc"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (responseStatus.equals("SU")) {
                        // The response code chooses the flow: SNE means the sender must be added,
                        // SNV means the sender must be verified by OTP, and any other code is
                        // treated as a found sender.
                        RBLLoginResponse rblLoginResponse = new Gson().fromJson(result, RBLLoginResponse.class);
                        if(rblLoginResponse.getResponseCode().equalsIgnoreCase("SNE")){
                            try {
                                // Starting the activity and dismissing each sit in their own try,
                                // so the dialog is still dismissed if the launch throws. The
                                // isRBLModule extra tells the add-sender screen it was opened from
                                // this flow.
                                Intent intent = new Intent(mContext, RKBYBLAddSenderActivity.class);
                                intent.putExtra("mobileNumber", edSenderMobile.getText().toString());
                                intent.putExtra("isRBLModule", true);
                                intent.putExtra("response", result);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else if(rblLoginResponse.getResponseCode().equalsIgnoreCase("SNV")){
                            try {
                                // The id is kept for the later OTP validation. The resend request
                                // takes the mobile number from the reply payload, not from the
                                // edit text. A missing payload or remitter details throws a
                                // NullPointerException, which is caught and logged.
                                remittanceId = rblLoginResponse.getPayload().getRemitterDetails().getRemitterId();
                                JSONObject commonParam = CommonUtility.commonParamJSON();
                                JSONObject param = new JSONObject();
                                param.put("deviceDtlsReqDto", commonParam);
                                param.put("token", CommonUtility.getAuth());
                                param.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER,""));
                                param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                                param.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id",""));
                                param.put("remitterMobileNo", rblLoginResponse.getPayload().getRemitterDetails().getRemitterMobileNo());
                                param.put("reqMedium", "RBLAPP");
                                param.put("requestFor", "SENDER_REGISTER_RESEND");
                                param.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                                param.put("remitterId",rblLoginResponse.getPayload().getRemitterDetails().getRemitterId());
                                AEPSNetworkRequestClass asyncCall = new AEPSNetworkRequestClass(this, mContext);
                                asyncCall.makePostRequestJsonRBL(Constants.RBL_DMT_REMITTER_RESEND_OTP, true, param, Constants.RBL_DMT_RESULT_REMITTER_RESEND_OTP,"");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else {
                            // The local record is looked up by mobile number and inserted only
                            // when absent, so repeated searches do not add duplicates. If the
                            // lookup throws, val1 stays null and the next block reads the record
                            // again.
                            FavDtl val1 = null;
                            try {
                                val1 = MudraApplication.getDataBaseInstance().getSenderAddedById(rblLoginResponse.getPayload().getRemitterDetails().getRemitterMobileNo());
                                if (val1 == null)
                                    MudraApplication.getDataBaseInstance().insertRblSenderDetails(rblLoginResponse.getPayload().getRemitterDetails().getRemitterMobileNo(), rblLoginResponse.getPayload().getRemitterDetails().getRemittername());

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                FavDtl favDtl = null;
                                if (val1 == null) {
                                    favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(rblLoginResponse.getPayload().getRemitterDetails().getRemitterMobileNo());
                                } else {
                                    favDtl = val1;
                                }
                                // Only a host that is a NewMoneyTransferModule is handed the
                                // sender record; other hosts skip this step.
                                if (mContext instanceof NewMoneyTransferModule) {
                                    ((NewMoneyTransferModule) mContext).addSenderFragment(favDtl);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // This launch sits outside an inner try, so if it throws, the outer
                            // catch logs it and dismiss is skipped.
                            Intent intent = new Intent(mContext, RBLSenderActivity.class);
                            intent.putExtra("data", result);
                            mContext.startActivity(intent);
                            try {
                                dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }


                        }

                    }

                }else if(responsetype.equalsIgnoreCase(Constants.RBL_DMT_RESULT_REMITTER_RESEND_OTP)){
                    // On success, the server's responseDesc becomes the message in the OTP dialog,
                    // where the user enters the code.
                    if(responseStatus.equalsIgnoreCase("SU")){
                        String payload = jsonObject1.optString("payload");
                        showInputDialog(responseDesc);

                    }else{
                        try {
                            if (jsonObject1.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            else
                                AlertManagerKt.showAlertDialog(this, "", jsonObject1.optString("responseDesc"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }else if(responsetype.equalsIgnoreCase(Constants.RBL_DMT_RESULT_REGISTER_VALIDATE_OTP)){
                    // A validated OTP sends the same SENDER_SEARCH request again with the typed
                    // number. Its reply re-enters the SENDER_LOGIN branch and now leads to one of
                    // the other outcomes. The request is sent before dismiss, so the reply still
                    // reaches this instance's onResult.
                    boolean isSuccess = responseStatus.equalsIgnoreCase("SU");
                    if (isSuccess){
                        try {
                            JSONObject commonParam = CommonUtility.commonParamJSON();
                            JSONObject param = new JSONObject();
                            param.put("deviceDtlsReqDto", commonParam);
                            param.put("token", CommonUtility.getAuth());
                            param.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                            param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                            param.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id",""));
                            param.put("remitterMobileNo", edSenderMobile.getText().toString());
                            param.put("reqMedium", "RBLAPP");
                            param.put("requestFor", "SENDER_SEARCH");
                            param.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                            AEPSNetworkRequestClass asyncCall = new AEPSNetworkRequestClass(this, mContext);
                            asyncCall.makePostRequestJsonRBL(Constants.RBL_DMT_SENDER_LOGIN, true, param, Constants.RBL_DMT_RESULT_SENDER_LOGIN,"");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }else {
                        try {
                            // The failure handling matches the other branches: a logout code
                            // clears the task and logs out, and anything else shows the server's
                            // description.
                            if (jsonObject1.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            else {
                                AlertManagerKt.showAlertDialog(this, "",jsonObject1.optString("responseDesc"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }else if(responsetype.equals(Constants.YBL_RKB_RESULT_SENDER_LOGIN)){
                    jsonObject1.optString("responseDesc");
                    if (responseStatus.equals("FL")) {
                        try {
                            if (jsonObject1.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            else {
                                AlertManagerKt.showAlertDialog(this, "",jsonObject1.optString("responseDesc"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (responseStatus.equals("SU")) {
                        // This branch follows the same SNE or found-sender split using
                        // RBKYBLSenderSearchModel. It has no SNV case, so any code other than SNE
                        // is treated as a found sender.
                        RBKYBLSenderSearchModel rblkybSenderSearchModel = new Gson().fromJson(result, RBKYBLSenderSearchModel.class);
                        if(rblkybSenderSearchModel.getResponseCode().equalsIgnoreCase("SNE")){
                            try {
                                // Unlike the RBL flow, no isRBLModule extra is added and the
                                // launch goes through the fragment's startActivity rather than the
                                // context.
                                Intent intent = new Intent(mContext, RKBYBLAddSenderActivity.class);
                                intent.putExtra("mobileNumber", edSenderMobile.getText().toString());
                                intent.putExtra("response", result);
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else{
                        // New senders are stored from the raw reply via insertSenderDetails with
                        // the arguments 1 and true, rather than from a name and number as in the
                        // RBL flow.
                        FavDtl val1 = null;
                        try {
                            val1 = MudraApplication.getDataBaseInstance().getSenderAddedById(rblkybSenderSearchModel.getPayload().getSenderMobile());
                            if (val1 == null)
                                MudraApplication.getDataBaseInstance().insertSenderDetails(result, 1, true);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            FavDtl favDtl = null;
                            if (val1 == null) {
                                favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(rblkybSenderSearchModel.getPayload().getSenderMobile());
                            } else {
                                favDtl = val1;
                            }
                            if (mContext instanceof NewMoneyTransferModule) {
                                ((NewMoneyTransferModule) mContext).addSenderFragment(favDtl);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Started with request code 22 through the fragment, so any result is
                        // routed to this fragment's onActivityResult; dismiss then follows right
                        // away.
                        Intent intent = new Intent(mContext, RKBYBLSenderActivity.class);
                        intent.putExtra("data", result);
                        startActivityForResult(intent, 22);
                        try {
                            dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        }

                    }
                }
            } catch (Exception e) {
                // Catches JSON parse errors on the raw result and any failure not caught by an
                // inner block, and only logs them.
                Crashlytics.logException(e);
            }
        }
    }
    /**
     * Posts a SENDER_OTP_VALIDATE request with the entered code and the remittanceId saved from
     * the SNV reply, using the number still in the edit text. The reply returns to onResult tagged
     * RBL_DMT_RESULT_REGISTER_VALIDATE_OTP. A JSON error is logged and nothing is sent.
     */
    private void remitterOTPRegister(String type,String verficationCode) {
        try {

            JSONObject commonParam = CommonUtility.commonParamJSON();
            JSONObject param = new JSONObject();
            param.put("deviceDtlsReqDto", commonParam);
            param.put("token", CommonUtility.getAuth());
            param.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER,""));
            param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
            param.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id",""));
            param.put("remitterMobileNo", edSenderMobile.getText().toString());
            param.put("reqMedium", "RBLAPP");
            param.put("requestFor", "SENDER_OTP_VALIDATE");
            param.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            param.put("verficationcode", verficationCode);
            param.put("remitterId", remittanceId);

            AEPSNetworkRequestClass asyncCall = new AEPSNetworkRequestClass(this, mContext);
            asyncCall.makePostRequestJsonRBL(Constants.RBL_DMT_REGISTER_VALIDATE_OTP, true, param, Constants.RBL_DMT_RESULT_REGISTER_VALIDATE_OTP,"");



        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    private void showInputDialog(String message) {
        try {
            // The OTP dialog is built on mContext and reports through a callback with a success
            // flag and the entered value.
            final OtpVerifyDialog dialog = new OtpVerifyDialog(mContext);
            dialog.setMessage(message);
            dialog.setCallback((success, value) -> {
            if (success) {
                    try {
                        QueryInput = value;
                        // An empty OTP shows a toast and returns before dismiss, so the dialog
                        // stays open for another try.
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(mContext, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        }

                        // The dialog is dismissed only after the validation request has been built
                        // and sent. If that step throws, the callback returns early and the dialog
                        // stays open.
                        remitterOTPRegister("SEND", QueryInput.toString());


                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
            } else {
                    // A negative result just closes the OTP dialog; nothing is sent and the sender
                    // dialog stays as it was.
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            return null;
            });
            dialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog, and the window
        // sizing below is then skipped.
        if (getDialog() == null) {

            return;
        }

        try {
            // The window is set to 95% of the screen width at its natural height; on a
            // 1080-pixel-wide screen that gives (int)(1080 × 0.95) = 1026 pixels.
            int dialogWidth = mContext.getResources().getDisplayMetrics().widthPixels;

            // 95% of the screen width
            getDialog().getWindow().setLayout((int) (dialogWidth * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
