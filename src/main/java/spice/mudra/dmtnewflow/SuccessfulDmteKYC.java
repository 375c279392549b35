/*
 * Shows a KYC-success screen inside NewAddSenderActivity and, when its button is pressed, resumes
 * the money-transfer step that was waiting on KYC. The pending step is read from default shared
 * preferences: an action name under "transactionAction", a JSON string under "transactionData",
 * plus the sender id, name and balance. One action re-posts a transaction-confirm request whose
 * reply reaches onResult and may open an OTP dialog; that dialog calls back into beneOTPSend,
 * which chain-hashes the OTP with a server seed before opening the next dialog. The other known
 * actions parse the stored JSON directly and open a nominee or transaction dialog, and any unknown
 * action returns to a fresh dashboard. Every handler reads pref, which is only assigned in
 * onCreateView.
 */
package spice.mudra.dmtnewflow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;

import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.fragment.AddBeneMoneyTransferDialog;
import spice.mudra.fragment.BeneAdditionOTPDialog;
import spice.mudra.fragment.DoTransacDialog;
import spice.mudra.fragment.NomineeDetailsDialog;
import spice.mudra.fragment.PANCardDialog;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as the network callback for its own NetworkRequestClass through VolleyResponse. It also
 * acts as the OTP callback because it passes itself into BeneAdditionOTPDialog.
 */
public class SuccessfulDmteKYC extends Fragment implements VolleyResponse, BeneAdditionInterface {

    /**
     * The single action button; its click listener decides which pending step to resume.
     */
    Button submit_btn_otp;
    private Context mContext;
    /**
     * Default shared preferences, assigned in onCreateView and read by every handler and callback
     * below, so it is null until the view has been created.
     */
    private SharedPreferences pref;

    /**
     * Starts as "" and is replaced by the "DESC" argument; if the arguments bundle is absent, the
     * exception is logged and "" stays.
     */
    String description = "";
    TextView subTitleTxtView;

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes of input as 64 lowercase hex characters, or ""
     * if hashing throws.
     */
    public String getHashedString(String input) {
        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(input.getBytes(Charset.forName("UTF-8")));
            byte[] hash = digest.digest();
            for (int i = 0; i < hash.length; i++) {
                // Adding 256 moves each unsigned byte into 256..511, so the hex form always has
                // three digits and dropping the first leaves a zero-padded pair; for example byte
                // 0x0a gives 10+256=266, which is "10a" and becomes "0a".
                String hex = Integer.toString((hash[i] & 0xff) + 256, 16);
                hexString.append(hex.substring(1));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return "";
        }
        String dd = hexString.toString();
        return dd;
    }

    // Re-hashes with the seed inserted at each position from index down to 1
    public String getMasterHash(int index, String token, String str) {
        // The starting value is a plain hash of str; if index is 0 or less the loop is skipped and
        // this single hash is returned.
        String MasterHash = getHashedString(str);
        while (index > 0) {
            try {
                // Each round splices token into the current 64-character hex hash. With index 2
                // and token "T", round one hashes h[0..2]+"T"+h[2..], and round two inserts at
                // position 1 into that new hash. An index above 64 makes substring throw; that
                // round is logged and skipped, leaving MasterHash unchanged while index still
                // counts down.
                String hash = MasterHash.substring(0, index) + token + MasterHash.substring(index);
                String hashed = getHashedString(hash);
                MasterHash = hashed;

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            index--;
        }

        return MasterHash;
    }

    /**
     * Resumes a stored beneficiary-addition reply. Code "000" sets the static refresh flag and
     * opens the nominee dialog when insFlag is "Y", and otherwise DoTransacDialog. Code "030"
     * opens DoTransacDialog without touching the flag. Any other code shows the reply's
     * description and closes the host activity once the alert is acted on.
     */
    public void handleBeneAdditionRespo(String result, String senderBal, String sendrID, String senderName) {
        try {

            Gson gson = new Gson();
            // result is the JSON saved under "transactionData"; if it is empty or the response
            // code is missing, the outer catch logs the exception and no dialog appears.
            TransacConfirmResponse response = gson.fromJson(result, TransacConfirmResponse.class);

            if (response.getResponseCode().equalsIgnoreCase("000")) {
                // The static flag on AddBeneMoneyTransferDialog is set to 1 only for "000" here,
                // and again in the failure alert below.
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                if (response.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog dialogNominee = new NomineeDetailsDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", response);
                        args.putString("id", sendrID);
                        args.putString("transId", response.getPayload().getTransId());
                        args.putString("senderName", senderName);
                        args.putString("senderBalance", senderBal);
                        dialogNominee.setArguments(args);
                        // Every dialog opened from this class uses the tag "fragmentDialog". Here
                        // it goes on the activity's fragment manager, so getActivity() must be
                        // non-null or the inner catch logs the exception.
                        dialogNominee.show(getActivity().getSupportFragmentManager(), "fragmentDialog");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog dialogTrac = new DoTransacDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", response);
                        args.putString("id", sendrID);
                        args.putString("senderBalance", senderBal);
                        args.putString("senderName", senderName);
                        dialogTrac.setArguments(args);
                        dialogTrac.show(getActivity().getSupportFragmentManager(), "fragmentDialog");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (response.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog dialogTrac = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", response);
                    args.putString("id", sendrID);
                    args.putString("senderBalance", senderBal);
                    args.putString("senderName", senderName);
                    dialogTrac.setArguments(args);
                    dialogTrac.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {

                // Html.fromHtml renders markup in the server description. The lambda is a Kotlin
                // function type called from Java, so it must return null to stand for Unit.
                AlertManagerKt.showSpannedAlertDialog(requireActivity(), "", Html.fromHtml(response.getResponseDesc()), "", () -> {
                    try {
                        // "kycrefresh" is written with apply() before the activity is finished, so
                        // the flag is queued even though the screen goes away immediately.
                        pref.edit().putBoolean("kycrefresh", true).apply();
                        AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                        getActivity().finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return null;
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Same branching as handleBeneAdditionRespo for the "_BV" action. The only difference is that
     * the failure path finishes through requireActivity(), which throws when detached; that
     * exception is caught and logged.
     */
    public void handleBeneAdditionRespoBv(String result, String senderBal, String sendrID, String senderName) {
        try {

            Gson gson = new Gson();
            TransacConfirmResponse response = gson.fromJson(result, TransacConfirmResponse.class);

            if (response.getResponseCode().equalsIgnoreCase("000")) {
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                if (response.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog dialogNominee = new NomineeDetailsDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", response);
                        args.putString("id", sendrID);
                        args.putString("transId", response.getPayload().getTransId());
                        args.putString("senderBalance", senderBal);
                        args.putString("senderName", senderName);
                        dialogNominee.setArguments(args);
                        dialogNominee.show(getActivity().getSupportFragmentManager(), "fragmentDialog");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog dialogTrac = new DoTransacDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", response);
                        args.putString("id", sendrID);
                        args.putString("senderBalance", senderBal);
                        args.putString("senderName", senderName);
                        dialogTrac.setArguments(args);
                        dialogTrac.show(getActivity().getSupportFragmentManager(), "fragmentDialog");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (response.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog dialogTrac = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", response);
                    args.putString("id", sendrID);
                    args.putString("senderBalance", senderBal);
                    args.putString("senderName", senderName);
                    dialogTrac.setArguments(args);
                    dialogTrac.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {

                AlertManagerKt.showSpannedAlertDialog(requireActivity(), "", Html.fromHtml(response.getResponseDesc()), "", () -> {
                    try {
                        pref.edit().putBoolean("kycrefresh", true).apply();
                        AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                        requireActivity().finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return null;
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Resumes a stored transaction-confirm reply. Unlike the addition handlers, only "030" is
     * checked explicitly, and every other code, including failures, falls through to the insFlag
     * check. Both DoTransacDialog paths add fromKYC=true, the nominee path does not, and the
     * refresh flag is never touched.
     */
    public void handleTransconfirmRespo(String result, String senderBal, String sendrID, String senderName) {
        TransacConfirmResponse response;
        try {
            Gson gson = new Gson();
            response = gson.fromJson(result, TransacConfirmResponse.class);
            if (response.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog dialogTrac = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", response);
                    args.putString("id", sendrID);
                    args.putString("senderBalance", senderBal);
                    args.putString("senderName", senderName);
                    args.putBoolean("fromKYC",true);
                    dialogTrac.setArguments(args);
                    dialogTrac.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // A reply without a payload throws here; the outer catch logs it and nothing is
                // shown.
                if (response.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog dialogNominee = new NomineeDetailsDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", response);
                        args.putString("id", sendrID);
                        args.putString("transId", response.getPayload().getTransId());
                        args.putString("senderName", senderName);
                        args.putString("senderBalance", senderBal);
                        dialogNominee.setArguments(args);
                        dialogNominee.show(getActivity().getSupportFragmentManager(), "fragmentDialog");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {


                        DoTransacDialog dialogTrac = new DoTransacDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", response);
                        args.putString("id", sendrID);
                        args.putString("senderBalance", senderBal);
                        args.putBoolean("fromKYC",true);
                        args.putString("senderName", senderName);
                        dialogTrac.setArguments(args);
                        dialogTrac.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Copy of handleTransconfirmRespo for the "RESULT_CODE_TRANSC_CONF_BV" action, with identical
     * bundle keys and branching.
     */
    public void handleTransconfirmRespoBv(String result, String senderBal, String sendrID, String senderName) {
        TransacConfirmResponse response;
        try {
            Gson gson = new Gson();
            response = gson.fromJson(result, TransacConfirmResponse.class);
            if (response.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog dialogTrac = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", response);
                    args.putString("id", sendrID);
                    args.putString("senderBalance", senderBal);
                    args.putString("senderName", senderName);
                    args.putBoolean("fromKYC",true);
                    dialogTrac.setArguments(args);
                    dialogTrac.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                if (response.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog dialogNominee = new NomineeDetailsDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", response);
                        args.putString("id", sendrID);
                        args.putString("transId", response.getPayload().getTransId());
                        args.putString("senderName", senderName);
                        args.putString("senderBalance", senderBal);
                        dialogNominee.setArguments(args);
                        dialogNominee.show(getActivity().getSupportFragmentManager(), "fragmentDialog");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog dialogTrac = new DoTransacDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("data", response);
                        args.putString("id", sendrID);
                        args.putString("senderBalance", senderBal);
                        args.putString("senderName", senderName);
                        args.putBoolean("fromKYC",true);
                        dialogTrac.setArguments(args);
                        dialogTrac.show(getActivity().getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Keeps the host context because onResult and beneOTPSend cast it to AppCompatActivity to
     * reach the fragment manager, and onCreateView casts it to NewAddSenderActivity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated before any argument or host handling, so it is returned even if
        // every later step fails.
        View v = inflater.inflate(R.layout.kyc_success_layout, container, false);

        try {
            // getString returns null when "DESC" is absent; setText then shows an empty subtitle.
            description = getArguments().getString("DESC");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {

            ((NewAddSenderActivity) getActivity()).backArrowImage.setVisibility(View.INVISIBLE);
            ((NewAddSenderActivity) getActivity()).backArrowImage.setClickable(false);
            // These assignments sit after the NewAddSenderActivity casts in the same try block. If
            // the host is another activity, the ClassCastException skips them and pref and the
            // button stay unset.
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

            submit_btn_otp = (Button) v.findViewById(R.id.submit_btn_otp);
            subTitleTxtView = (TextView) v.findViewById(R.id.subTitleTxtView);
            subTitleTxtView.setText(description);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Each host call has its own try block, so a failure in the toolbar update does not stop
        // the progress update below.
        try {
            ((NewAddSenderActivity) getActivity()).addToolbarTitle(getString(R.string.kyc_status));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            ((NewAddSenderActivity) mContext).animateProgress(3, 0, 100);
            ((NewAddSenderActivity) mContext).skipVisibility(8);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The click handler reads "transactionAction" again for each comparison. A missing action
        // defaults to "", matches none of the known names, and so takes the dashboard branch.
        submit_btn_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // For "RESULT_CODE_MIN_KYC" the stored data holds request parameters rather
                    // than a reply, so it is sent back to the server. The other four actions hold
                    // a reply that is handled locally.
                    if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_MIN_KYC")) {
                        try {
                            NetworkRequestClass networkRequestClass = new NetworkRequestClass(SuccessfulDmteKYC.this, mContext);
                            String infoData = pref.getString("transactionData", "");
                            // The JSON is decoded as a flat String-to-String map with a TypeToken
                            // and used as the POST body. Nested or non-string values in the stored
                            // JSON make Gson throw, which leads to the dashboard fallback.
                            HashMap<String, String> data = new Gson().fromJson(infoData, new TypeToken<HashMap<String, String>>() {
                            }.getType());

                            // The reply comes back through onResult tagged
                            // Constants.RESULT_CODE_TRANSC_CONF, which is the only tag onResult
                            // handles.
                            networkRequestClass.makePostRequest(Constants.TRANSC_CONF_ORL, true, data, Constants.RESULT_CODE_TRANSC_CONF);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                            try {
                                // commit() writes "key_intent" synchronously, so the value is
                                // stored before the dashboard starts.
                                pref.edit().putString("key_intent", "init").commit();
                                Intent dashboardIntent;
                                dashboardIntent = new Intent(getActivity(), DashboardActivity.class);
                                // NEW_TASK together with CLEAR_TASK clears the existing task so
                                // the dashboard becomes its only activity. Finishing this activity
                                // afterwards closes it explicitly as well.
                                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(dashboardIntent);
                                getActivity().finish();

                            } catch (Exception e2) {
                                Crashlytics.logException(e2);
                            }
                        }
                    } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_TRANSC_CONF")) {
                        // Sender balance, id and name come from preferences saved alongside the
                        // action; any missing key is passed on as "".
                        handleTransconfirmRespo(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                    } else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_BENEFICIARY_ADDITION")) {
                        handleBeneAdditionRespo(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                    }
                    else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_TRANSC_CONF_BV")) {
                        handleTransconfirmRespoBv(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                    }
                    else if (pref.getString("transactionAction", "").equalsIgnoreCase("RESULT_CODE_BENEFICIARY_ADDITION_BV")) {
                        handleBeneAdditionRespoBv(pref.getString("transactionData", ""), pref.getString("senderBal", ""), pref.getString("sendrID", ""), pref.getString("senderName", ""));
                    } else {
                        try {
                            pref.edit().putString("key_intent", "init").commit();
                            Intent dashboardIntent;
                            dashboardIntent = new Intent(getActivity(), DashboardActivity.class);
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(dashboardIntent);
                            getActivity().finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });


        return v;
    }

    /**
     * Handles only replies tagged RESULT_CODE_TRANSC_CONF; every other tag is ignored.
     */
    @Override
    public void onResult(String result, String responseCode) {

        if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_TRANSC_CONF)) {
            try {
                Gson gson = new Gson();
                TransacConfirmResponse response = gson.fromJson(result, TransacConfirmResponse.class);
                // Status "SU" asks for an OTP. The dialog receives this fragment as its callback,
                // so the entered OTP comes back through beneOTPSend, and the whole parsed reply
                // goes into the bundle under "data".
                if (response.getResponseStatus().equalsIgnoreCase("SU")) {
                    try {
                        BeneAdditionOTPDialog dialog = new BeneAdditionOTPDialog(this);
                        Bundle args = new Bundle();
                        args.putString("authMessage", response.getPayload().getAuthMessage());
                        args.putParcelable("data", response);
                        args.putString("authType", response.getPayload().getAuthType());
                        // These fixed values set the dialog's "SHOW_TIMER" and "VALUE_SEND"
                        // arguments; their meaning is defined by BeneAdditionOTPDialog.
                        args.putString("SHOW_TIMER", "N");
                        args.putString("VALUE_SEND", "2");
                        dialog.setArguments(args);
                        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (response.getResponseStatus().equalsIgnoreCase("FL")) {
                    try {
                        // For status "FL" three outcomes are possible: the logout code clears the
                        // task and logs out, "036" asks for PAN details, and any other code shows
                        // the description under the trans_confirm title.
                        if (response.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",  false);
                        } else if (response.getResponseCode().equalsIgnoreCase("036")) {
                            try {

                                PANCardDialog panCardDialog = new PANCardDialog();
                                Bundle args = new Bundle();
                                // Sender mobile and id are read from static fields on
                                // SenderActivity, not from this fragment's preferences.
                                args.putString("sender_mobile", SenderActivity.mobile);
                                args.putString("sender_id", SenderActivity.senderId);
                                args.putString("idProofReqSrc", "TRANS");
                                args.putString("panDesc", response.getResponseDesc());
                                args.putString("TYPE", "");
                                panCardDialog.setArguments(args);
                                panCardDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, getString(R.string.trans_confirm), response.getResponseDesc());
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        if (response.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    AlertManagerKt.showAlertDialog(mContext, mContext.getString(R.string.trans_confirm), response.getResponseDesc());
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Empty for this callback shape, so calls here have no effect.
     */
    @Override
    public void beneOTPSend(String otp, int value, TransacConfirmResponse transacConfirmResponse,
                            boolean isOtpEnteredManually) {

    }

    /**
     * Empty for this callback shape, so calls here have no effect.
     */
    @Override
    public void beneOTPSend(String otpToBeSent, String OTPSetID) {

    }

    /**
     * OTP callback from BeneAdditionOTPDialog. The keyboard is hidden first, then the reply is
     * routed as in handleTransconfirmRespo. The difference is that the OTP goes into the bundle as
     * a chained hash, and the sender details come from preferences rather than parameters.
     */
    @Override
    public void beneOTPSend(String otp, int status, TransacConfirmResponse response) {
        try {
            CommonUtility.hideKeyboard(getActivity());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Unlike the earlier handlers, this check is not wrapped in a try block. A null response
        // or response code throws straight out of the callback to the calling dialog.
        if (response.getResponseCode().equalsIgnoreCase("030")) {
            try {
                DoTransacDialog dialogTrac = new DoTransacDialog();
                Bundle args = new Bundle();
                args.putParcelable("data", response);
                args.putString("id", pref.getString("sendrID", ""));
                // The hash count arrives as a string and must parse as an int, otherwise
                // NumberFormatException is logged and no dialog opens. With count "3", otp is
                // hashed once, then re-hashed with the seed inserted at 3, 2 and 1, giving four
                // SHA-256 passes in total.
                args.putString("otp", getMasterHash(Integer.parseInt(response.getPayload().getHashCount()), response.getPayload().getSeed(), otp));
                args.putString("senderName", pref.getString("senderName", ""));
                args.putString("senderBalance", pref.getString("senderBal", ""));
                dialogTrac.setArguments(args);
                dialogTrac.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            if (response.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                try {
                    NomineeDetailsDialog dialogNominee = new NomineeDetailsDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", response);
                    args.putString("id", pref.getString("sendrID", ""));
                    // Same hashed OTP as the "030" path, so both dialogs receive the value
                    // computed the same way from the same seed and count.
                    args.putString("otp", getMasterHash(Integer.parseInt(response.getPayload().getHashCount()), response.getPayload().getSeed(), otp));
                    args.putString("senderName", pref.getString("senderName", ""));
                    args.putString("senderBalance", pref.getString("senderBal", ""));
                    args.putString("transId", response.getPayload().getTransId());
                    dialogNominee.setArguments(args);
                    dialogNominee.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    DoTransacDialog dialogTrac = new DoTransacDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("data", response);
                    args.putString("id", pref.getString("sendrID", ""));
                    args.putString("otp", getMasterHash(Integer.parseInt(response.getPayload().getHashCount()), response.getPayload().getSeed(), otp));
                    args.putString("senderName", pref.getString("senderName", ""));
                    args.putString("senderBalance", pref.getString("senderBal", ""));
                    dialogTrac.setArguments(args);
                    // This branch shows the dialog on the fragment's own manager from
                    // getFragmentManager(), while the two branches above use the host activity's
                    // manager.
                    dialogTrac.show(getFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Empty, so a resend request from the OTP dialog has no effect here.
     */
    @Override
    public void resendOTP() {

    }

}
