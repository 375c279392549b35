/*
 * Shows a bottom dialog that asks the user to confirm a verification for one bene. On yes, it
 * sends a YBL or RBL request, chosen by isRbl, and handles the reply through
 * VolleyResponse.onResult, which opens a status dialog or an error alert. The bene details arrive
 * as a JSON string in the "beneDetail" argument and are parsed in onCreateView. The arguments and
 * the four-argument constructor therefore set up everything the click and result handlers read.
 * Several paths write a shared "refreshBene" flag to the default SharedPreferences.
 */
package spice.mudra.yblmodule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.rbldmt.dailog.RBLBeneVeriStatus;
import spice.mudra.rbldmt.responses.RBLBeneDetail;
import spice.mudra.rbldmt.responses.RBLTransactionResponse;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.yblmodels.YBLBeneDetails;

/**
 * This dialog sends its own network requests and receives their replies, since it passes itself to
 * AEPSNetworkRequestClass as the VolleyResponse.
 */
public class YBLBeneVerifyDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {

    /**
     * onClick tells the two buttons apart by reference, comparing the clicked view with these
     * fields.
     */
    Button yes, no;
    TextView message,note;
    SharedPreferences pref;
    private Context mContext;
    private YBLBeneVerifyInterface yblBeneVerifyInterface;
    /**
     * When true, both yes and no set "refreshBene" to true before the dialog closes.
     */
    private boolean doRefreshBalance;
    /**
     * Checked only on the no path. When true, a non-null listener is notified before the dialog
     * closes.
     */
    private boolean hitApiOnCancel;
    private EditText QueryInput;
    private TextView tvTitle;
    private YBLBeneDetails yblBeneDetails;
    private RBLBeneDetail rblBeneDetails;
    /**
     * Selects which bene model is parsed, which preference messages are shown, which request is
     * built and which reply branch is expected.
     */
    private boolean isRbl = false;
    /**
     * Read from the arguments only when isRbl is true, and sent as "remitterstatus". Otherwise it
     * stays "".
     */
    private String remittanceStatus="";
    public interface YBLBeneVerifyInterface {
        void yblBeneVerifyListener();
    }

    /**
     * A fragment recreated through this constructor keeps its field defaults: isRbl false,
     * listener null, and both flags false.
     */
    public YBLBeneVerifyDialog() {
    }

    private void errorMessageDialog(String msg) {
        AlertManagerKt.showAlertDialog(this, "", msg);
    }

    /**
     * Needs mContext, which onAttach sets, to load the preferences. Both buttons route their
     * clicks to this dialog's onClick.
     */
    private void initViews(View v) {
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        note = v.findViewById(R.id.note);
        message = v.findViewById(R.id.message);

        yes = v.findViewById(R.id.yes);
        yes.setOnClickListener(this);
        no = v.findViewById(R.id.no);
        no.setOnClickListener(this);


    }
    private void logoutUser() {
        try{
            // Passes three empty strings and false to the shared logout helper. Any exception is
            // logged instead of thrown.
            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * The normal way to create the dialog. The flags given here decide the behaviour of onClick,
     * onCreateView and onResult.
     */
    @SuppressLint("ValidFragment")
    public YBLBeneVerifyDialog(YBLBeneVerifyInterface yblBeneVerifyInterface, boolean doRefreshBalance, boolean hitApiOnCancel, boolean isRbl) {
        this.yblBeneVerifyInterface = yblBeneVerifyInterface;
        this.doRefreshBalance = doRefreshBalance;
        this.hitApiOnCancel = hitApiOnCancel;
        this.isRbl = isRbl;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The yes path dismisses the dialog first and then builds and sends the request. The
            // fields and arguments it reads stay on this instance after dismissal.
            if (view == yes) {
                if(doRefreshBalance){
                    try{
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene",true).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                try {
                    dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (isRbl) {
                    try {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- RBL Bene Verify yes clicked", "clicked", "RBL Bene Verify yes clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // The device header is nested under "deviceDtlsReqDto". Agent ids come
                            // from preferences, defaulting to "". Sender and limit values come
                            // from the arguments, and bene values come from rblBeneDetails. If
                            // that model was not parsed, the first bene access throws, the
                            // exception is logged and no request is sent.
                            JSONObject header = CommonUtility.commonParamJSON();
                            JSONObject obj = new JSONObject();
                            obj.put("deviceDtlsReqDto", header);
                            obj.put("token", CommonUtility.getAuth());
                            obj.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                            obj.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                            obj.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
                            obj.put("remitterMobileNo", getArguments().getString("senderMobile"));
                            obj.put("reqMedium", "RBLAPP");
                            obj.put("requestFor", "BENE_BANK_VALIDATE");
                            obj.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

                            obj.put("beneId", rblBeneDetails.getBeneId());
                            obj.put("beneName", rblBeneDetails.getBeneName());
                            obj.put("beneAccountNo", rblBeneDetails.getBeneAccountNo());
                            obj.put("bankName", rblBeneDetails.getBankName());
                            obj.put("ifsc", rblBeneDetails.getIfsc());
                            obj.put("remitterId", getArguments().getString("senderId"));
                            obj.put("remitterstatus", remittanceStatus);
                            obj.put("remaininglimit",getArguments().getString("monTfLimitLeft"));
                            obj.put("consumedLimit",getArguments().getString("TransactionDone"));
                            // The last-but-one argument is the tag that onResult receives as
                            // responseCode, which routes the reply to the RBL branch.
                            new AEPSNetworkRequestClass(this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_BENE_BANK_VERIFY,
                                    true, obj, Constants.RBL_DMT_RESULT_BENE_BANK_VERIFY, "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Bene Verify yes clicked", "clicked", "YBL Bene Verify yes clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        HashMap<String, Object> obj;
                        // The YBL body starts from the shared basic parameter map.
                        // Request-specific keys are added on top and overwrite any keys with the
                        // same names.
                        obj = CommonUtility.getBasicUrlParamsJson(mContext);
                        obj.put("token", CommonUtility.getAuth());
                        obj.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                        obj.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                        obj.put("senderMobile", getArguments().getString("senderMobile"));
                        obj.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
                        obj.put("beneAccNo", yblBeneDetails.getBeneAccNo());
                        obj.put("bankIfsc", yblBeneDetails.getBankIfsc());
                        // The amount is always sent as the literal string "0" for this request.
                        obj.put("amount", "0");
                        obj.put("kycType", getArguments().getString("kycType"));
                        obj.put("beneId", yblBeneDetails.getBeneId());
                        obj.put("beneMobNo", yblBeneDetails.getBeneMobNo());
                        obj.put("bankName", yblBeneDetails.getBankName());
                        obj.put("beneName", yblBeneDetails.getBeneName());
                        // The reply comes back tagged YBL_RESULT_BENE_VERIFY, which onResult uses
                        // to select the YBL branch.
                        new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMap(Constants.YBL_SENDER_BENE_VERIFY,
                                true, obj, Constants.YBL_RESULT_BENE_VERIFY,"");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } else if (view == no) {
                if (isRbl) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- RBL Bene Verify no clicked", "clicked", "RBL Bene Verify no clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Bene Verify no clicked", "clicked", "YBL Bene Verify no clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                if(doRefreshBalance){
                    try{
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene",true).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                if(hitApiOnCancel){
                    if(yblBeneVerifyInterface!=null){
                        yblBeneVerifyInterface.yblBeneVerifyListener();
                    }
                }
                try {
                    dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requestFeature must be called before the dialog has content, so the title bar is removed
        // here on the new dialog. Taps outside the dialog do not close it. The back key is handled
        // separately in onResume.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(STYLE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.bene_verify_layout, container, false);


        try {

            // Makes the window background transparent, keeps the keyboard hidden on open, and sets
            // the backdrop dim to the shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{
            if(isRbl){
                // If "beneDetail" is missing or not valid JSON for the model, the exception is
                // logged and the model field keeps its previous value.
                remittanceStatus =getArguments().getString("remittanceStatus");
                rblBeneDetails = new Gson().fromJson(getArguments().getString("beneDetail"), RBLBeneDetail.class);
            }else {
                yblBeneDetails = new Gson().fromJson(getArguments().getString("beneDetail"), YBLBeneDetails.class);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initViews(v);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The texts come from preferences and are rendered as HTML. An absent key gives an empty
        // message, and the note then reads just "Disclaimer:".
        try {
            if (isRbl) {
                message.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rblBeneVeriMsg","")));
                note.setText(Html.fromHtml("Disclaimer:"+PreferenceManager.getDefaultSharedPreferences(mContext).getString("rblBeneVeriMsg1","")));
            } else {
                message.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("beneVeriMsg2","")));
                note.setText(Html.fromHtml("Disclaimer:"+PreferenceManager.getDefaultSharedPreferences(mContext).getString("beneVeriMsg1","")));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        return v;
    }
    /**
     * Shows a single-button OtpVerifyDialog with its input disabled. On a valid callback, it
     * closes that dialog and notifies the listener, or dismisses this dialog when there is no
     * listener. On an invalid callback, it only closes that dialog.
     */
    private void showUpdatedDialog(String title, String message) {
        try {
            OtpVerifyDialog otpVerifyDialog = new OtpVerifyDialog(mContext);
            // The given message is shown after a fixed "Verified updated Name" prefix.
            otpVerifyDialog.setMessage("Verified updated Name   " + message);
            otpVerifyDialog.setTitle(title);
            otpVerifyDialog.setEditViewEnable(false);
            otpVerifyDialog.setPositiveText(getString(R.string.ok));
            otpVerifyDialog.hideNegativeButton(true);
            otpVerifyDialog.setCallback((valid, data) -> {
                try {
                    if (valid) {
                        try {
                            otpVerifyDialog.dismiss();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        if (yblBeneVerifyInterface != null) {
                            yblBeneVerifyInterface.yblBeneVerifyListener();
                        } else {
                            dismiss();
                        }
                    } else {
                        try {
                            otpVerifyDialog.dismiss();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The callback has to return a value, so it returns null after handling both
                // outcomes.
                return null;
            });
            otpVerifyDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onResult(String result, String responseCode) {
        try {
            JSONObject obj = new JSONObject(result);
            // optString returns "" when the key is absent, so a reply without "responseStatus"
            // takes the error path. The check ignores case, so "su" and "SU" both count as
            // success.
            String responseStatus = obj.optString("responseStatus");
            obj.optString("responseCode");
            if(responseCode.equalsIgnoreCase(Constants.YBL_RESULT_BENE_VERIFY)){
                if(responseStatus.equalsIgnoreCase("SU")){
                    try{
                        // On YBL success the bene list is flagged for refresh before the status
                        // dialog opens.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene",true).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The whole reply is mapped onto YBLBeneTransactionModel and passed to the
                    // status dialog as the Parcelable "data", along with senderName and a status
                    // of "su".
                    YBLBeneTransactionModel transactionModel = new Gson().fromJson(result, YBLBeneTransactionModel.class);
                    try {
                        YBLBeneVeriStatus beneVeriStatus = new YBLBeneVeriStatus(yblBeneVerifyInterface, true, true);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transactionModel);
                        bundle.putString("senderName",getArguments().getString("senderName"));

                        bundle.putString("status","su");
                        beneVeriStatus.setArguments(bundle);
                        // The status dialog is shown through the host activity's fragment manager,
                        // and only then is this dialog dismissed. If any step throws, this dialog
                        // stays open and the error is logged.
                        beneVeriStatus.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                    else {

                    userErrorResponse(obj);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RBL_DMT_RESULT_BENE_BANK_VERIFY)) {

                // The RBL branch sets both "refreshBene" and "hit_super_init" before checking the
                // status, so they are set on failure replies too.
                try{
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene",true).commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_super_init", true).commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (responseStatus.equalsIgnoreCase("SU")) {
                    // Same hand-off as the YBL branch, but it uses RBLTransactionResponse and
                    // RBLBeneVeriStatus.
                    RBLTransactionResponse transactionModel = new Gson().fromJson(result, RBLTransactionResponse.class);
                    try {
                        RBLBeneVeriStatus beneVeriStatus = new RBLBeneVeriStatus(yblBeneVerifyInterface, true, true);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transactionModel);
                        bundle.putString("senderName",getArguments().getString("senderName"));

                        bundle.putString("status","su");
                        beneVeriStatus.setArguments(bundle);
                        beneVeriStatus.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    userErrorResponse(obj);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Reads the code with getString, which throws when the key is missing. The throw is logged and
     * no alert appears. The logout code leads to a forced re-login, and any other code shows the
     * server's "responseDesc", or "" if that is absent.
     */
    private void userErrorResponse(JSONObject jsonObject){
        try{
            String responseCode = jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
            String responseDesc = "";

            if(responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                AlertManagerKt.showAlertDialog(mContext,"",mContext.getResources().getString(R.string.logout_message),()->{
                    // When the alert is confirmed, two stored preference values are cleared before
                    // the login screen starts.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
                    Intent intent =new Intent(mContext, LoginActivity.class);
                    // NEW_TASK combined with CLEAR_TASK removes the existing task, so the back key
                    // cannot return to the screens that were open before. The current activity is
                    // then finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ((Activity)mContext).startActivity(intent);
                    ((Activity)mContext).finish();
                    return null;
                });
            }else {
                responseDesc = jsonObject.optString("responseDesc");
                AlertManagerKt.showAlertDialog(mContext,"",responseDesc,()->{
                    return null;
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view takes focus so it receives key events. Releasing the back key dismisses
        // the dialog and consumes the event, and every other key event is passed on.
        try {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return true;

                }
                return false;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Returns early when the fragment has no dialog, so none of the window calls below
            // run.
            if (getDialog() == null) return;
            // The width is the screen width in pixels times 1.00, so the full width: a 1080-pixel
            // screen gives a 1080-pixel dialog. The height wraps the content, and the window is
            // pinned to the bottom.
            int width = (mContext.getResources()).getDisplayMetrics().widthPixels;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout((int) (width * 1.00f), height);
            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
