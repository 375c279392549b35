/*
 * Collects a sender's mobile number in a dialog, looks the sender up on the server and sends the
 * agent to the screen that matches the reply. The proceed button checks the number and posts a
 * sender-login request to one of two endpoints, chosen by a boolean preference read when the view
 * is created. Each reply comes back to onResult, which branches on the result tag given with the
 * request. A sender the server knows is cached in the local database, handed to a
 * NewMoneyTransferModule host if there is one, and opened in a sender screen; an SNE reply opens
 * an add-sender screen instead. On the YBL path an SNV reply starts an OTP round trip whose
 * verifyCode is kept in a field and sent back with the typed OTP, and a successful check repeats
 * the sender login.
 */
package spice.mudra.ybpdmt;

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
import spice.mudra.rkbYesModule.RKBYBLAddSenderActivity;
import spice.mudra.rkbYesModule.RKBYBLSenderActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.yblmodels.YBLSenderSearchModel;
import spice.mudra.yblmodule.YBLSenderActivity;

/**
 * Serves as the click listener for the proceed button. It also passes itself to
 * AEPSNetworkRequestClass as the VolleyResponse receiver for each request it sends, so the replies
 * are handled by onResult on this same instance.
 */
public class YBLAddSenderNewDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {
    private EditText edSenderMobile;
    private Button proceed;
    private Context mContext;
    /**
     * Set from the "yes_or_rkb" preference in onCreateView. False is the default when the key is
     * missing and selects the YBL endpoints; true selects the RKB ones. It only steers the first
     * login request: the OTP requests and the login repeated after verification always use YBL
     * constants.
     */
    private boolean isRKBModule;
    /**
     * Holds the verifyCode from the latest successful generate-OTP reply. It starts empty and is
     * sent back unchanged with the OTP, so the OTP check depends on the generate step having run
     * first.
     */
    private String verifyCode="";
    private String hashCount;
    private String seed;
    /**
     * The OTP last typed into the OTP dialog; its callback stores it just before
     * hitVerifyOTPService reads it.
     */
    private String queryInput;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity, used later for toasts, alerts, intents and the NewMoneyTransferModule
        // check, so onResult needs the fragment to have been attached first.
        mContext = activity;
    }

    /**
     * Reacts only to the proceed button. An invalid number shows a toast and sends nothing; a
     * valid one starts the login request.
     */
    @Override
    public void onClick(View v) {
        if (v == proceed) {
            String mobile = edSenderMobile.getText().toString();
            // The "enter number" message appears only while the field is visible; an empty hidden
            // field falls through to the length check and shows the invalid-number message
            // instead.
            if (mobile.length() == 0 && edSenderMobile.getVisibility() == View.VISIBLE) {
                Toast.makeText(mContext, mContext.getText(R.string.please_enter_mobile_number), Toast.LENGTH_LONG).show();
            } else if (mobile.length() != 10) {
                Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            } else if (mobile.startsWith("0")) {
                Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            } else {
                // Base parameters come from CommonUtility. The ids added next are read from
                // default shared preferences and fall back to empty strings when not stored, so
                // the request is sent even without them.
                HashMap<String, Object> reqParams = CommonUtility.getBasicUrlParamsJson(getActivity());
                reqParams.put("token", CommonUtility.getAuth());
                reqParams.put("bcAgentId", PreferenceManager
                        .getDefaultSharedPreferences(getActivity()).
                                getString(Constants.BC_AGENT_ID_KEY, ""));
                reqParams.put("senderMobile", mobile);
                reqParams.put("yblAgentId", PreferenceManager
                        .getDefaultSharedPreferences(getActivity()).
                                getString("ybl_agent_id", ""));
                reqParams.put("clientId", PreferenceManager
                        .getDefaultSharedPreferences(getActivity()).
                                getString("client_id", ""));
                AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(YBLAddSenderNewDialog.this, getActivity());
                // The result tag passed with each endpoint decides which branch of onResult
                // handles the reply.
                if (isRKBModule) {
                    aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_LOGIN, true, reqParams,
                            Constants.YBL_RKB_RESULT_SENDER_LOGIN, "");
                } else {
                    aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_SENDER_LOGIN, true, reqParams,
                            Constants.YBL_RESULT_SENDER_LOGIN, "");

                }


            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, so it is applied here to the
        // freshly built dialog rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // A touch outside the dialog does not close it, so the number can only be submitted
            // through proceed or the dialog closed in other ways.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_sender_layout_dialog, container, false);
        try {
            // The transparent window background lets the inflated layout draw its own shape. The
            // keyboard starts hidden, and the dim behind the dialog comes from a shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Read each time the view is created. If reading fails, the field keeps its previous
            // value, which is false on the first creation.
            isRKBModule = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("yes_or_rkb", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        edSenderMobile = root.findViewById(R.id.edSenderMobileNumber);
        proceed = root.findViewById(R.id.proceed);
        proceed.setOnClickListener(this);
        return root;
    }

    /**
     * Branches on type, the tag given when the request was made. For the two sender-login tags, FL
     * reads the OTP-service response code, and any status other than FL or SU is ignored. For the
     * two OTP tags, any non-SU status takes that error path. On that path the logout code ends the
     * session through logoutWithClearTask, and any other code shows responseDesc in an alert.
     */
    @Override
    public void onResult(String result, String type) {

        JSONObject jsonObject = null;
        String responseCode = "";
        String responseStatus = "", responseDes = "";
        // A null result does nothing. Any exception inside, including malformed JSON, is only
        // logged, and the dialog stays open with no message.
        if (result != null) {
            try {
                jsonObject = new JSONObject(result);
                responseCode = jsonObject.optString("responseCode");
                responseStatus = jsonObject.optString("responseStatus");
                responseDes = jsonObject.optString("responseDesc");
                if (type.equals(Constants.YBL_RESULT_SENDER_LOGIN)) {
                    if (responseStatus.equals("FL")) {
                        try {
                            // The failure code is read from the OTP-service key. If that key is
                            // absent, the server's description is shown.
                            responseCode = jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(YBLAddSenderNewDialog.this,"","","",false);
                            } else {
                            // Could not add sender
                                AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("responseDesc"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (responseStatus.equals("SU")) {
                        // Gson maps the whole reply onto the model, and its responseCode picks the
                        // next step. SNE opens the add-sender screen, SNV starts OTP verification,
                        // and any other code loads the sender from the payload.
                        YBLSenderSearchModel yblSenderSearchModel = new Gson().fromJson(result, YBLSenderSearchModel.class);
                        if (yblSenderSearchModel.getResponseCode().equalsIgnoreCase("SNE")) {
                            try {
                                // The typed number and the raw reply are passed to the add-sender
                                // screen. The dismiss that follows has its own try block, so the
                                // dialog still closes if the launch fails.
                                Intent i = new Intent(mContext, YBLAddSenderActivity.class);
                                i.putExtra("mobileNumber", edSenderMobile.getText().toString());
                                i.putExtra("response", result);
                                startActivity(i);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                dismiss();
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                        } else if (yblSenderSearchModel.getResponseCode().equalsIgnoreCase("SNV")) {
                            HashMap<String, Object> reqParams = CommonUtility.getBasicUrlParamsJson(getActivity());
                            reqParams.put("token", CommonUtility.getAuth());
                            reqParams.put("bcAgentId", PreferenceManager
                                    .getDefaultSharedPreferences(getActivity()).
                                            getString(Constants.BC_AGENT_ID_KEY, ""));
                            reqParams.put("clientId", PreferenceManager
                                    .getDefaultSharedPreferences(getActivity()).
                                            getString("client_id", ""));
                            reqParams.put("senderMobile", edSenderMobile.getText().toString());
                            reqParams.put("yblAgentId", PreferenceManager
                                    .getDefaultSharedPreferences(getActivity()).
                                            getString("ybl_agent_id", ""));
                            // Uses the same identity parameters as the login, plus reqFor "SV".
                            // The reply is tagged YBL_RESULT_GENERATE_OTP. The dialog is not
                            // dismissed, because the OTP flow still reads edSenderMobile.
                            reqParams.put("reqFor", "SV");
                            AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(YBLAddSenderNewDialog.this, getActivity());
                            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_GENERATE_OTP, true, reqParams,
                                    Constants.YBL_RESULT_GENERATE_OTP, "");
                        } else {
                            // Caches the sender locally. The database is searched by the payload's
                            // sender mobile, and the raw reply is inserted only when that search
                            // finds nothing.
                            FavDtl favDtl = null;
                            try {
                                 favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(yblSenderSearchModel.getPayload().getSenderDetails().getSenderMobile());
                                if (favDtl == null) {
                                    MudraApplication.getDataBaseInstance().insertSenderDetails(result, 1, true);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // A second lookup fetches the row just inserted, and also retries
                                // if the first lookup threw. favDtl can still be null when it is
                                // handed to the host.
                                if (favDtl == null)
                                    favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(yblSenderSearchModel.getPayload().getSenderDetails().getSenderMobile());
                                // Only a NewMoneyTransferModule host receives the sender through
                                // addSenderFragment; other hosts go straight to the sender screen.
                                if (mContext instanceof NewMoneyTransferModule) {
                                    NewMoneyTransferModule moneyTransferModule = (NewMoneyTransferModule) mContext;
                                    moneyTransferModule.addSenderFragment(favDtl);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // The sender screen gets the full reply as "data". This launch is
                            // outside any inner try block, so a failure here is caught only by the
                            // outer handler and the dialog is not dismissed.
                            Intent i = new Intent(mContext, YBLSenderActivity.class);
                            i.putExtra("data", result);
                            mContext.startActivity(i);

                            try {
                                dismiss();
                            }
                            catch (Exception e){
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } else if (type.equalsIgnoreCase(Constants.YBL_RESULT_GENERATE_OTP)) {
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        // verifyCode sits inside the payload object. If the payload is missing,
                        // optString gives an empty string, and building a JSONObject from it
                        // throws. The outer catch logs that, and no OTP dialog is shown.
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonObjectPayload = new JSONObject(payload);
                        String verifyCode = jsonObjectPayload.optString("verifyCode");
                        this.verifyCode = verifyCode;
                        // The server's responseDesc becomes the message in the OTP dialog.
                        showInputDialog(responseDes);
                    } else {
                        try {
                            responseCode = jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(YBLAddSenderNewDialog.this,"","","",false);
                            } else {
                                AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("responseDesc"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else if (type.equalsIgnoreCase(Constants.YBL_RESULT_VERIFY_OTP)) {
                    try {
                        if (responseStatus.equalsIgnoreCase("SU")) {
                            // After a successful OTP check, the sender login is repeated on the
                            // YBL endpoint whatever isRKBModule holds, using the same parameters.
                            // This fragment is passed as the receiver for that reply, and the
                            // dialog is then dismissed.
                            HashMap<String, Object> reqParams = CommonUtility.getBasicUrlParamsJson(mContext);
                            reqParams.put("token", CommonUtility.getAuth());
                            reqParams.put("bcAgentId", PreferenceManager
                                    .getDefaultSharedPreferences(mContext).
                                            getString(Constants.BC_AGENT_ID_KEY, ""));
                            reqParams.put("senderMobile", edSenderMobile.getText().toString());
                            reqParams.put("yblAgentId", PreferenceManager
                                    .getDefaultSharedPreferences(mContext).
                                            getString("ybl_agent_id", ""));
                            reqParams.put("clientId", PreferenceManager
                                    .getDefaultSharedPreferences(mContext).
                                            getString("client_id", ""));
                            AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(YBLAddSenderNewDialog.this, mContext);
                            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_SENDER_LOGIN, true, reqParams,
                                    Constants.YBL_RESULT_SENDER_LOGIN, "");
                            try {
                                dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                responseCode = jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                                if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(YBLAddSenderNewDialog.this,"","","",false);
                                } else {
                                    AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("responseDesc"));
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (type.equals(Constants.YBL_RKB_RESULT_SENDER_LOGIN)) {
                    try {
                        responseDes = jsonObject.optString("responseDesc");
                        if (responseStatus.equals("FL")) {
                            try {
                                responseCode = jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                                if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(YBLAddSenderNewDialog.this,"","","",false);
                                } else {
                                    AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("responseDesc"));
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (responseStatus.equals("SU")) {
                            // Parsed with the RKB model, whose payload holds the sender mobile
                            // directly instead of a nested sender-details object.
                            RBKYBLSenderSearchModel yblSenderSearchModel = new Gson().fromJson(result, RBKYBLSenderSearchModel.class);
                            if (yblSenderSearchModel.getResponseCode().equalsIgnoreCase("SNE")) {

                                try {
                                    Intent i = new Intent(mContext, RKBYBLAddSenderActivity.class);
                                    i.putExtra("mobileNumber", edSenderMobile.getText().toString());
                                    i.putExtra("response", result);
                                    startActivity(i);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    dismiss();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // Same cache-then-reread sequence as the YBL branch, keyed on the
                                // RKB payload's sender mobile.
                                FavDtl favDtl = null;
                                try {
                                    favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(yblSenderSearchModel.getPayload().getSenderMobile());
                                    if (favDtl == null) {
                                        MudraApplication.getDataBaseInstance().insertSenderDetails(result, 1, true);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                try {
                                    if (favDtl == null)
                                        favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(yblSenderSearchModel.getPayload().getSenderMobile());
                                    if (mContext instanceof NewMoneyTransferModule) {
                                        NewMoneyTransferModule moneyTransferModule = (NewMoneyTransferModule) mContext;
                                        moneyTransferModule.addSenderFragment(favDtl);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // Started through the fragment with request code 22, and the
                                // dialog is dismissed right after.
                                Intent i = new Intent(mContext, RKBYBLSenderActivity.class);
                                i.putExtra("data", result);
                                startActivityForResult(i, 22);

                                try {
                                    dismiss();
                                }
                                catch (Exception e){
                                    Crashlytics.logException(e);
                                }


                            }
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

    /**
     * Builds the OTP check from the agent and client ids, the current contents of edSenderMobile,
     * the OTP in queryInput and the verifyCode kept from the generate step. Its reply is tagged
     * YBL_RESULT_VERIFY_OTP. It is called only from the OTP callback, after both fields have been
     * set.
     */
    private void hitVerifyOTPService(){
        HashMap<String, Object> reqParams = CommonUtility.getBasicUrlParamsJson(getActivity());
        reqParams.put("token", CommonUtility.getAuth());
        reqParams.put("bcAgentId", PreferenceManager
                .getDefaultSharedPreferences(getActivity()).
                        getString(Constants.BC_AGENT_ID_KEY, ""));
        reqParams.put("yblAgentId", PreferenceManager
                .getDefaultSharedPreferences(getActivity()).
                        getString("ybl_agent_id", ""));
        reqParams.put("clientId", PreferenceManager
                .getDefaultSharedPreferences(getActivity()).
                        getString("client_id", ""));
        reqParams.put("senderMobile", edSenderMobile.getText().toString());
        // reqFor repeats the "SV" value used when the OTP was generated, and beneId is sent empty.
        reqParams.put("reqFor", "SV");
        reqParams.put("beneId", "");
        reqParams.put("otp", queryInput);

        reqParams.put("verifyCode", verifyCode);
        AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(YBLAddSenderNewDialog.this, getActivity());
        aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_VERIFY_OTP, true, reqParams,
                Constants.YBL_RESULT_VERIFY_OTP, "");
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null) {
                return;
            } else {
                // Widens the dialog to 95% of the screen width, with the height fitting its
                // content. For example, on a 1080-pixel-wide screen 1080 * 0.95f gives 1026
                // pixels. When there is no dialog, the method returns before this point.
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                getDialog().getWindow().setLayout((int) (width * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Shows an OtpVerifyDialog with the server's message and connects its callback to the OTP
     * check. Any failure while building or showing it is only logged.
     */
    private void showInputDialog(String message) {
        try {
            final OtpVerifyDialog otpVerifyDialog = new OtpVerifyDialog(mContext);
            otpVerifyDialog.setMessage(message);
            // Only a confirmed result is handled; when isOkay is false, this callback does nothing
            // itself.
            otpVerifyDialog.setCallback((isOkay, queryInput) -> {
                if (isOkay) {
                    try {
                        YBLAddSenderNewDialog.this.queryInput = queryInput;
                        // An empty OTP shows a toast and returns before any request is sent,
                        // leaving the OTP dialog open for another try.
                        if (queryInput.isEmpty()) {
                            Toast.makeText(mContext, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        }

                        // If building or sending the request throws, the error is logged and the
                        // OTP dialog stays open. Otherwise the dialog is closed below, and any
                        // failure to dismiss it is ignored.
                        hitVerifyOTPService();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        otpVerifyDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                return null;
            });
            otpVerifyDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


}
