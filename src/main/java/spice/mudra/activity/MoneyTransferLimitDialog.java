package spice.mudra.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;

import java.util.HashMap;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.rkbYesModule.RKBYBLSenderActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.yblmodule.YBLSenderActivity;

/**
 * The "monthly limit" dialog of the bank sender screens (RBL, YBL, RKB-YBL), which show it with no
 * arguments: it asks for the sender's new monthly limit (dmt_montly_limit) and sends it as
 * SenderActivity does (DMT_MONTHLY_LIMIT, requestType "SEND"), for the sender the host screen
 * shows. The server's answer is shown as it comes.
 */
public class MoneyTransferLimitDialog extends DialogFragment implements VolleyResponse {

    private EditText limitInput;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View layout = LayoutInflater.from(requireContext()).inflate(R.layout.dmt_montly_limit, null);
        limitInput = layout.findViewById(R.id.transaction_amt);
        limitInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        TextView mainTitle = layout.findViewById(R.id.tvMainTitle);
        mainTitle.setVisibility(View.VISIBLE);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(R.string.submit, null)
                .setNegativeButton(R.string.cancel, (d, w) -> dismiss())
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> submit()));
        return dialog;
    }

    /** The sender of the host screen: an explicit "senderMobile" argument wins. */
    static String senderMobileOf(Activity host, Bundle args) {
        if (args != null && args.getString("senderMobile") != null) return args.getString("senderMobile");
        if (host instanceof RBLSenderActivity) return RBLSenderActivity.mobile;
        if (host instanceof RKBYBLSenderActivity) return RKBYBLSenderActivity.mobile;
        if (host instanceof YBLSenderActivity) return YBLSenderActivity.mobile;
        return "";
    }

    private void submit() {
        String limit = limitInput.getText().toString().trim();
        boolean valid;
        try {
            valid = !limit.isEmpty() && Long.parseLong(limit) > 0;
        } catch (NumberFormatException e) {
            valid = false;
        }
        if (!valid) {
            Toast.makeText(requireContext(), R.string.please_enter_amount, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(requireContext());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("senderMobile", senderMobileOf(getActivity(), getArguments()));
            params.put("newLimit", limit);
            params.put("otpId", "");
            params.put("requestType", "SEND");
            new CustomDialogNetworkRequest(this, requireContext())
                    .makePostRequestObjetMap(Constants.DMT_MONTHLY_LIMIT, true, params, Constants.DMT_RESULT_MONTHLY_LIMIT, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        Activity host = getActivity();
        try {
            dismiss();
            if (host != null && result != null) {
                JSONObject reply = new JSONObject(result);
                AlertManagerKt.showAlertDialog(host, "", reply.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
