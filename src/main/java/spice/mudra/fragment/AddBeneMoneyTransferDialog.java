package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import org.json.JSONObject;

import in.calnoria.R;

import java.util.HashMap;
import java.util.Locale;

import spice.mudra.application.MudraApplication;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Send-money form of the wallet money transfer. Opened for a beneficiary of the list ("beneid",
 * "benename", "beneacc", "beneifsc"), it asks the amount, the mode (IMPS/NEFT) and remarks and
 * asks the server to confirm the transfer (TRANSC_CONF_ORL); opened without a beneficiary (or with
 * the details of one to import: "beneName"/"beneAcc"/"ifscCode"), it also takes the beneficiary's
 * name, account and IFSC and adds the beneficiary with the transfer (BENEFICIARY_ADDITION). Either
 * answer goes on to DoTransacDialog, where the sender's OTP completes the transfer. The sender
 * comes as "senderid", "mobile", "senderName" and "senderBalance".
 */
public class AddBeneMoneyTransferDialog extends DialogFragment implements VolleyResponse, View.OnClickListener {

    /**
     * Set to 1 when the sender's beneficiaries changed, so the sender screen reloads them.
     */
    public static int refreshBeneListFlag = 0;

    private Activity mContext;
    private SharedPreferences pref;
    private boolean existingBene;
    private String remittMode = "IMPS";

    private EditText amountEditText, beneficiaryNameEditText, beneficiaryAccountNumberEditText, ifscEditText, remarksText, beneMobile;
    private TextView bankNameValueTextView, branchNameValueTextView, cityValueTextView, stateValueTextView, addressValueTextView;
    private View impsLayout, neftLayout;
    private ProgressBar ifscProgress;
    private String lookedUpIfsc = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.send_money_dialog, container, false);
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        existingBene = !TextUtils.isEmpty(args.getString("beneid"));

        ((TextView) v.findViewById(R.id.senderNameText)).setText(args.getString("senderName", ""));
        ((TextView) v.findViewById(R.id.senderMobileNumberText)).setText(" " + args.getString("mobile", ""));
        ((TextView) v.findViewById(R.id.senderBalanceText)).setText(getString(R.string.Rs) + " " + args.getString("senderBalance", ""));

        amountEditText = v.findViewById(R.id.amountEditText);
        remarksText = v.findViewById(R.id.remarksText);
        beneMobile = v.findViewById(R.id.bene_mobile);
        beneficiaryNameEditText = v.findViewById(R.id.beneficiaryNameEditText);
        beneficiaryAccountNumberEditText = v.findViewById(R.id.beneficiaryAccountNumberEditText);
        ifscEditText = v.findViewById(R.id.ifscEditText);
        bankNameValueTextView = v.findViewById(R.id.bankNameValueTextView);
        branchNameValueTextView = v.findViewById(R.id.branchNameValueTextView);
        cityValueTextView = v.findViewById(R.id.cityValueTextView);
        stateValueTextView = v.findViewById(R.id.stateValueTextView);
        addressValueTextView = v.findViewById(R.id.addressValueTextView);
        ifscProgress = v.findViewById(R.id.ifscprogress);
        impsLayout = v.findViewById(R.id.impsLayout);
        neftLayout = v.findViewById(R.id.neftLayout);
        impsLayout.setOnClickListener(this);
        neftLayout.setOnClickListener(this);
        v.findViewById(R.id.sendMoneyButton).setOnClickListener(this);
        v.findViewById(R.id.mpinLayout).setVisibility(View.GONE);

        TextView nameText = v.findViewById(R.id.beneficiaryNameText);
        TextView accountText = v.findViewById(R.id.beneficiaryAccountNumberText);
        TextView ifscText = v.findViewById(R.id.ifscText);
        if (existingBene) {
            nameText.setText(args.getString("benename", ""));
            accountText.setText(args.getString("beneacc", ""));
            ifscText.setText(args.getString("beneifsc", ""));
            v.findViewById(R.id.name_with_editetext).setVisibility(View.GONE);
            v.findViewById(R.id.acount_layout_with_editetext).setVisibility(View.GONE);
            v.findViewById(R.id.ifscedit_text_layout).setVisibility(View.GONE);
        } else {
            nameText.setVisibility(View.GONE);
            accountText.setVisibility(View.GONE);
            ifscText.setVisibility(View.GONE);
            beneficiaryNameEditText.setText(firstOf(args, "beneName"));
            beneficiaryAccountNumberEditText.setText(firstOf(args, "beneAcc", "beneAccNo"));
            String ifsc = firstOf(args, "ifscCode", "bankIfsc");
            beneficiaryNameEditText.requestFocus();
            ifscEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String code = s.toString().trim().toUpperCase(Locale.ROOT);
                    if (code.length() == 11 && !code.equals(lookedUpIfsc)) {
                        fetchIfscDetails(code);
                    }
                }
            });
            ifscEditText.setText(ifsc);
        }
        amountEditText.setText(args.getString("remittAmount", ""));
        remarksText.setText(args.getString("remittRemarks", ""));
        beneMobile.setText(args.getString("beneMobileNo", ""));
        setMode("IMPS");
        return v;
    }

    private static String firstOf(Bundle args, String... keys) {
        for (String key : keys) {
            String value = args.getString(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    private void setMode(String mode) {
        remittMode = mode;
        impsLayout.setSelected("IMPS".equals(mode));
        neftLayout.setSelected("NEFT".equals(mode));
    }

    private void fetchIfscDetails(String ifsc) {
        lookedUpIfsc = ifsc;
        ifscProgress.setVisibility(View.VISIBLE);
        HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
        params.put("bankIfsc", ifsc);
        params.put("senderId", getArguments().getString("senderid", ""));
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        new NetworkRequestClass(this, mContext).makePostRequest(Constants.FETCH_IFSC_DETAILS, false, params, Constants.RESULT_CODE_IFSC_DETAILS);
    }

    @Override
    public void onClick(View v) {
        if (v == impsLayout) {
            setMode("IMPS");
        } else if (v == neftLayout) {
            setMode("NEFT");
        } else if (v.getId() == R.id.sendMoneyButton) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Send Money clicked", "clicked", "Send Money clicked");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            sendMoney();
        }
    }

    /**
     * Checks the form; shows the first problem and returns its message, or null when it is fine.
     */
    private String validate() {
        String amount = amountEditText.getText().toString().trim();
        if (!existingBene) {
            if (beneficiaryNameEditText.getText().toString().trim().isEmpty()) {
                return getString(R.string.please_enter_beneficiary_name);
            }
            if (beneficiaryAccountNumberEditText.getText().toString().trim().isEmpty()) {
                return getString(R.string.please_enter_beneficiary_account_number);
            }
            if (!ifscEditText.getText().toString().trim().toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                return getString(R.string.please_enter_valid_ifsc_code);
            }
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return getString(R.string.enter_valid_amount);
        }
        if (value <= 0) {
            return getString(R.string.enter_valid_amount);
        }
        try {
            double balance = Double.parseDouble(getArguments().getString("senderBalance", ""));
            if (value > balance) {
                return getString(R.string.enter_valid_amount);
            }
        } catch (NumberFormatException ignored) {
            // a sender whose limit the screen could not read is checked by the server
        }
        return null;
    }

    private void sendMoney() {
        String problem = validate();
        if (problem != null) {
            Toast.makeText(mContext, problem, Toast.LENGTH_LONG).show();
            return;
        }
        Bundle args = getArguments();
        HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("senderId", args.getString("senderid", ""));
        params.put("senderMobile", args.getString("mobile", ""));
        params.put("remittAmount", amountEditText.getText().toString().trim());
        params.put("remittMode", remittMode);
        params.put("remittType", "");
        params.put("remittRemarks", remarksText.getText().toString().trim());
        params.put("remittSource", "APP");
        params.put("beneMobileNo", beneMobile.getText().toString().trim());
        params.put("beneEmailId", "");
        params.put("beneMMId", "");
        params.put("requestFrom", "");
        NetworkRequestClass request = new NetworkRequestClass(this, mContext);
        if (existingBene) {
            params.put("beneId", args.getString("beneid", ""));
            params.put("beneName", args.getString("benename", ""));
            params.put("beneAccNo", args.getString("beneacc", ""));
            params.put("bankIfsc", args.getString("beneifsc", ""));
            request.makePostRequest(Constants.TRANSC_CONF_ORL, true, params, Constants.RESULT_CODE_TRANSC_CONF);
        } else {
            params.put("beneId", "");
            params.put("beneName", beneficiaryNameEditText.getText().toString().trim());
            params.put("beneAccNo", beneficiaryAccountNumberEditText.getText().toString().trim());
            params.put("bankIfsc", ifscEditText.getText().toString().trim().toUpperCase(Locale.ROOT));
            params.put("IBL_FLAG", args.getString("IBL_FLAG", ""));
            request.makePostRequest(Constants.BENEFICIARY_ADDITION, true, params, Constants.RESULT_CODE_BENEFICIARY_ADDITION);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (Constants.RESULT_CODE_IFSC_DETAILS.equals(responseCode)) {
                ifscProgress.setVisibility(View.GONE);
                JSONObject json = new JSONObject(result);
                JSONObject payload = json.optJSONObject("payload");
                if ("SU".equalsIgnoreCase(json.optString("responseStatus")) && payload != null) {
                    bankNameValueTextView.setText(payload.optString("bankName"));
                    branchNameValueTextView.setText(payload.optString("bankBranch"));
                    cityValueTextView.setText(payload.optString("bankCity"));
                    stateValueTextView.setText(payload.optString("bankState"));
                    addressValueTextView.setText(payload.optString("bankAddress"));
                } else {
                    bankNameValueTextView.setText("");
                    branchNameValueTextView.setText("");
                    cityValueTextView.setText("");
                    stateValueTextView.setText("");
                    addressValueTextView.setText("");
                    Toast.makeText(mContext, json.optString("responseDesc"), Toast.LENGTH_LONG).show();
                }
            } else if (Constants.RESULT_CODE_TRANSC_CONF.equals(responseCode) || Constants.RESULT_CODE_BENEFICIARY_ADDITION.equals(responseCode)) {
                TransacConfirmResponse response = new Gson().fromJson(result, TransacConfirmResponse.class);
                if (response == null) {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong));
                } else if (Constants.LOGOUT_RESPONSE_CODE.equalsIgnoreCase(response.getResponseCode())) {
                    KotlinCommonUtilityKt.logoutWithClearTask(mContext, "", "", "", false);
                } else if ("SU".equalsIgnoreCase(response.getResponseStatus())) {
                    if (Constants.RESULT_CODE_BENEFICIARY_ADDITION.equals(responseCode)) {
                        refreshBeneListFlag = 1;
                    }
                    pref.edit()
                            .putString("transactionAction", responseCode.equals(Constants.RESULT_CODE_TRANSC_CONF) ? "RESULT_CODE_TRANSC_CONF" : "RESULT_CODE_BENEFICIARY_ADDITION")
                            .putString("transactionData", result)
                            .putString("sendrID", getArguments().getString("senderid", ""))
                            .putString("senderBal", getArguments().getString("senderBalance", ""))
                            .putString("senderName", getArguments().getString("senderName", ""))
                            .commit();
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", response);
                    bundle.putString("id", getArguments().getString("senderid", ""));
                    bundle.putString("senderBalance", getArguments().getString("senderBalance", ""));
                    bundle.putString("senderMobile", getArguments().getString("mobile", ""));
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                    dismiss();
                } else {
                    AlertManagerKt.showAlertDialog(mContext, "", response.getResponseDesc());
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            AlertManagerKt.showAlertDialog(mContext, "", mContext.getString(R.string.something_wrong));
        }
    }
}
