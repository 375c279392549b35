/*
 * Asks for a provider mobile number and, depending on the isFromYBLImport argument, requests
 * either sender details through NetworkRequestClass or a YBL sender import through
 * AEPSNetworkRequestClass. Both requests reuse the "senderid" and "mobile" arguments supplied by
 * the caller, and each is tagged so that onResult can tell the replies apart. onResult dismisses
 * the dialog, then picks a parser by tag. On success it opens ImportBeneActivity or
 * YBLImportActivity; on the logout code it logs out; otherwise it shows the server text. The
 * request helper and preferences are created in onCreateView and kept in the fields request and
 * pref, which hitSenderDetails reads.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.activity.ImportBeneActivity;
import spice.mudra.model.ImportBeneModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.yblmodule.YBLImportActivity;

public class ImportBeneDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {

    private Button submitButton;
    private EditText mobileNumberEditText;
    private Context mContext;
    /**
     * Stays false when the argument is absent, which selects the sender-details request.
     */
    private boolean isFromYBLImport=false;


    public ImportBeneDialog() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attached activity, used as the Context for toasts, preferences, requests and
        // intents.
        mContext = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_import_bene_dialog, container, false);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            submitButton = rootView.findViewById(R.id.submitButton);
            submitButton.setOnClickListener(this);
            mobileNumberEditText = rootView.findViewById(R.id.mobileNumber);
            // pref must be set here before any submit, because hitSenderDetails reads it; only
            // request is rebuilt there if it is null.
            request = new NetworkRequestClass(this, mContext);
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try{
            // If getArguments() is null the exception is logged and the flag stays false.
            isFromYBLImport = getArguments().getBoolean("isFromYBLImport",false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {

        try {
            // Compares by reference; submitButton is the only view registered with this listener.
            if (view == submitButton) {

                try {

                    // The trimmed text is checked in order: empty shows the enter-number message;
                    // fewer than 10 characters or a leading "0" shows the invalid message.
                    if (mobileNumberEditText.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_mobile_number), Toast.LENGTH_LONG).show();
                    } else {
                        // For example "98765" and "0987654321" are rejected and "9876543210"
                        // passes; longer text and non-digit characters are not checked here.
                        if (mobileNumberEditText.getText().toString().trim().length() < 10 || mobileNumberEditText.getText().toString().trim().startsWith("0")) {
                            Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                // The argument read in onCreateView picks which request and result
                                // tag are used.
                                if(!isFromYBLImport)
                                    hitSenderDetails();
                                else
                                    hitYblSenderImport();
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Sends the caller's "mobile" argument as senderMobile and the typed number as providerMobile,
     * tagged YBL_RESULT_IMPORT so onResult takes the JSON branch.
     */
    private void hitYblSenderImport() {
        HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(mContext);
        hashMap.put("token", CommonUtility.getAuth());
        hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        hashMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        hashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        hashMap.put("senderMobile", getArguments().getString("mobile"));
        hashMap.put("providerMobile", mobileNumberEditText.getText().toString().trim());
        new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMap(Constants.YBL_SENDER_IMPORT, true, hashMap, Constants.YBL_RESULT_IMPORT,"");

    }

    @Override
    public void onResult(String result, String responseCode) {
        // A null result is ignored and the dialog stays open.
        if(result!=null){
            try {
                // Any non-null result closes the dialog before it is parsed; the code below still
                // reads the fragment's arguments and edit text after this.
                dismiss();
                // The second parameter is the tag sent with the request, not a server response
                // code.
                if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_URL_SENDER_DETAIL)){

                    try {
                        // Gson maps the reply onto ImportBeneModel. Logout is checked before
                        // status, and a status other than "SU" or "FL" shows nothing.
                        ImportBeneModel importBeneModel = new Gson().fromJson(result, ImportBeneModel.class);
                        String responseCode1 = importBeneModel.getResponseCode();
                        String responseStatus = importBeneModel.getResponseStatus();
                        String responseDesc = importBeneModel.getResponseDesc();

                        if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(ImportBeneDialog.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else if (responseStatus.equalsIgnoreCase("SU")) {
                            try {
                                // The new screen receives the model, the caller's sender id and
                                // mobile, the typed provider mobile, and the payload's hashCount
                                // and seed.
                                Intent intent = new Intent(mContext, ImportBeneActivity.class);
                                intent.putExtra("beneDetails", importBeneModel);
                                intent.putExtra("senderid", getArguments().getString("senderid"));
                                intent.putExtra("mobile", getArguments().getString("mobile"));
                                intent.putExtra("providerMobile", mobileNumberEditText.getText().toString().trim());
                                intent.putExtra("hashCount", importBeneModel.getPayload().getHashCount());
                                intent.putExtra("seed", importBeneModel.getPayload().getSeed());
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else if(responseStatus.equalsIgnoreCase("FL")){
                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }else if (responseCode.equalsIgnoreCase(Constants.YBL_RESULT_IMPORT)) {
                    try {
                        // Here the status is checked first. On "SU" the raw JSON goes to
                        // YBLImportActivity.
                        JSONObject jsonObject = new JSONObject(result);
                        String responseCode1 = jsonObject.optString("responseCode");
                        String status = jsonObject.optString("responseStatus");
                        if (status.equalsIgnoreCase("SU")) {
                            try {
                                Intent intent = new Intent(mContext, YBLImportActivity.class);
                                intent.putExtra("result", result);
                                intent.putExtra("mobile", getArguments().getString("mobile"));
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try{
                                dismiss();
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                        } else if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(ImportBeneDialog.this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(ImportBeneDialog.this, "", jsonObject.optString("responseDesc"));
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Both fields are set in onCreateView.
     */
    NetworkRequestClass request;
    SharedPreferences pref;

    /**
     * Both branches build the same parameters and post to SENDER_DETAIL_URL tagged
     * RESULT_CODE_URL_SENDER_DETAIL; the else branch first creates the request helper when it is
     * null.
     */
    public void hitSenderDetails() {
        try{
            if (request != null) {
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderId", getArguments().getString("senderid"));
                params.put("senderMobile", getArguments().getString("mobile"));
                params.put("providerMobile", mobileNumberEditText.getText().toString().trim());
                request.makePostRequest(Constants.SENDER_DETAIL_URL, true, params, Constants.RESULT_CODE_URL_SENDER_DETAIL);
            } else {
                request = new NetworkRequestClass(this,mContext);
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderId", getArguments().getString("senderid"));
                params.put("senderMobile", getArguments().getString("mobile"));
                params.put("providerMobile", mobileNumberEditText.getText().toString().trim());
                request.makePostRequest(Constants.SENDER_DETAIL_URL, true, params, Constants.RESULT_CODE_URL_SENDER_DETAIL);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog == null) {
                return;
            }
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            // At 95%, a 1080 px wide screen gives a 1026 px dialog, leaving a small margin on each
            // side; the height wraps the content.
            float SCREEN_WIDTH_PERCENTAGE = (float) .95;
            dialog.getWindow().setLayout((int) (width * SCREEN_WIDTH_PERCENTAGE), ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        try{
            // Set on the dialog itself, so it sees every BACK event, down or up; each one
            // dismisses the dialog and is consumed.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        dismiss();
                        return true;
                    }

                    return false;
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

}
