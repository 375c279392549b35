/*
 * Lists a sender's transactions and runs a two-step, OTP-confirmed refund for rows that failed.
 * getView binds each row and shows a refund button only when the status is neither SUCCESS nor
 * REFUNDED. Clicking it stores that row's remittance id and bank transaction id on the adapter and
 * posts an init request. Responses come back through onResult, keyed by result tag. A successful
 * init opens the OTP dialog, and the code entered there is sent with the stored remittance id. A
 * successful confirm sets isRefundDone, calls the RefundInterface and refreshes the list, while
 * any failed response goes to userOtpOut. Because the ids live in shared fields, the confirm step
 * always uses the ids from the most recent refund click.
 */
package spice.mudra.rbldmt.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import org.json.JSONObject;

import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.rbldmt.responses.RBLEligibleTran;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;

/**
 * Implementing VolleyResponse lets the adapter itself be the callback for both refund requests it
 * sends, so all refund state stays in this one object.
 */
public class RBLSenderLedgerCustomAdapter extends BaseAdapter implements VolleyResponse {

    Context mContext;
    String senderMobile;
    List<RBLEligibleTran> mDataList;
    private String verifyCode = "";
    private String seqID = "";
    private String remittanceId = "";
    private String amount = "";
    private TextView tvTitle;
    /**
     * -1 means no refund has been started; a successful confirm response is acted on only after a
     * click has replaced this value.
     */
    private int refundPosition = -1;
    /**
     * Bank transaction id of the last clicked row, written just before the init request and read
     * back through getTransId while that request is built.
     */
    private String transId = "";
    /**
     * Latest OTP typed into the dialog, sent as the verification code in the confirm request.
     */
    private String QueryInput;

    /**
     * Reset to false on every refund click and set to true only on a confirmed success, just
     * before refundListener runs, so the listener can read it.
     */
    public boolean isRefundDone = false;
    /**
     * May be null; in that case a confirmed refund only refreshes the list and isRefundDone stays
     * false.
     */
    public RefundInterface refundInterface;
    String senderId;


    /**
     * The list is stored by reference, so rows reflect later changes to it only after
     * notifyDataSetChanged.
     */
    public RBLSenderLedgerCustomAdapter(Context context, List<RBLEligibleTran> transLedger, String senderNumber, String senderId, RefundInterface refundDone) {
        this.mContext = context;
        this.mDataList = transLedger;
        this.senderMobile = senderNumber;
        this.senderId = senderId;
        this.refundInterface = refundDone;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Cached in each row view's tag so a recycled view skips the findViewById lookups.
     */
    public static class ViewHolderItem {
        TextView mobile, bene_name, transId, dateTime, amount, trans_mode, tranStatus, creditDebittext, btn_refund;
        ImageView imgViewStatus, ivCopy;
        LinearLayout llMainView;
        public TextView tvRemittMode;
        FrameLayout backCreditDebit, activate_deactivate;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem holder;
        try {
            if (convertView == null) {
                // The context must be an Activity for this cast to succeed; the same context is
                // later cast again to finish the screen on logout.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                convertView = inflater.inflate(R.layout.rkb_ybl_money_transfer_item, parent, false);
                holder = new ViewHolderItem();
                holder.mobile = (TextView) convertView.findViewById(R.id.mobile);
                holder.bene_name = (TextView) convertView.findViewById(R.id.bene_name);
                holder.transId = (TextView) convertView.findViewById(R.id.trsns_id);
                holder.dateTime = (TextView) convertView.findViewById(R.id.date_time);
                holder.tvRemittMode = (TextView) convertView.findViewById(R.id.tvRemittMode);
                holder.imgViewStatus = (ImageView) convertView.findViewById(R.id.imvStatus);
                holder.ivCopy = (ImageView) convertView.findViewById(R.id.ivCopy);
                holder.amount = (TextView) convertView.findViewById(R.id.amount);
                holder.trans_mode = (TextView) convertView.findViewById(R.id.trans_mode);
                holder.tranStatus = (TextView) convertView.findViewById(R.id.txt_trans_status);
                holder.llMainView = (LinearLayout) convertView.findViewById(R.id.cv);
                holder.creditDebittext = (TextView) convertView.findViewById(R.id.credit_debt_text);
                holder.btn_refund = (TextView) convertView.findViewById(R.id.btn_refund);
                holder.activate_deactivate = (FrameLayout) convertView.findViewById(R.id.activate_deactivate);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolderItem) convertView.getTag();
            }
            // These views are hidden on every bind, including recycled rows, because this list
            // never uses them.
            holder.activate_deactivate.setVisibility(View.GONE);
            holder.mobile.setText(mDataList.get(position).getRemitterName());

            try {
                // Capitalises the first letter, lowercases the rest and keeps only the first word,
                // so "rAVI kUMAR" becomes "Ravi kumar" and then "Ravi". A null or empty name
                // throws here, and the catch shows the raw value instead.
                String beneName = (mDataList.get(position).getBeneName());
                beneName = String.valueOf(beneName.charAt(0)).toUpperCase() + beneName.subSequence(1, beneName.length()).toString().toLowerCase();

                if (beneName.contains(" ")) {
                    beneName = beneName.split("\\s+")[0];
                }
                holder.bene_name.setText(beneName);

            } catch (Exception e) {
                holder.bene_name.setText((mDataList.get(position).getBeneName()));
                Crashlytics.logException(e);

            }
            holder.tvRemittMode.setText((mDataList.get(position).getRemittanceMode()));

            holder.transId.setText(mContext.getString(R.string.trans_id) + mDataList.get(position).getTransId());
            holder.trans_mode.setVisibility(View.GONE);
            holder.dateTime.setText(mDataList.get(position).getTransDate());
            holder.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRemittanceAmount());
            // Three cases: SUCCESS gives green text, a tick and no button; REFUNDED gives green
            // text, a cross and no button; any other status gives red text, a cross and a visible
            // refund button. Each branch sets the visibility both ways so a recycled row does not
            // keep the previous row's button.
            if ("SUCCESS".equalsIgnoreCase(mDataList.get(position).getRemittanceStatus())) {

                holder.creditDebittext.setText(mDataList.get(position).getRemittanceStatus());
                holder.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.new_green));
                holder.imgViewStatus.setImageResource(R.drawable.bbps_tick);
                holder.tranStatus.setVisibility(View.GONE);
                holder.btn_refund.setVisibility(View.GONE);

            } else {

                holder.creditDebittext.setText(mDataList.get(position).getRemittanceStatus());
                holder.imgViewStatus.setImageResource(R.drawable.bbps_cross);
                holder.tranStatus.setVisibility(View.GONE);


                if ("REFUNDED".equalsIgnoreCase(mDataList.get(position).getRemittanceStatus())) {
                    holder.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.new_green));
                    holder.btn_refund.setVisibility(View.GONE);

                } else {
                    holder.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.red));
                    holder.btn_refund.setVisibility(View.VISIBLE);


                }

            }

            // The copy icon is drawn as a compound drawable on the transaction id text instead,
            // which makes the whole label the tap target.
            holder.ivCopy.setVisibility(View.GONE);

            try {
                holder.transId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.copy, 0);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The listener captures the final position and copies only the bare transaction
                // id, without the label prefix shown in the text.
                holder.transId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(mDataList.get(position).getTransId());
                            Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
            // A new listener is set on every bind, so the captured position always matches the row
            // the view currently shows.
            holder.btn_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Refund Clicked", "Clicked", "Refund Clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                    // Cleared before the request so a listener call from an earlier refund cannot
                    // leave it true for this one.
                    isRefundDone = false;
                    try {


                        // These fields carry the row's identity across the asynchronous round
                        // trip; the confirm request reads remittanceId from here, not from the
                        // row.
                        refundPosition = position;
                        remittanceId = mDataList.get(position).getRemittanceId();

                        JSONObject deviceDetails = CommonUtility.commonParamJSON();
                        JSONObject req = new JSONObject();
                        req.put("deviceDtlsReqDto", deviceDetails);
                        req.put("token", CommonUtility.getAuth());

                        req.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                        req.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                        req.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
                        req.put("remitterMobileNo", senderMobile);
                        req.put("reqMedium", "RBLAPP");
                        // The init step is tagged FetchEligible; the confirm step sends
                        // FetchEligibleCONFIRM with the same agent and remitter fields.
                        req.put("requestFor", "FetchEligible");
                        req.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                        // Must be assigned before the next line, because getTransId reads this
                        // field rather than the row.
                        transId = mDataList.get(position).getRblBankTransactionId();
                        req.put("rblTransactionId", getTransId(RBLSenderLedgerCustomAdapter.this));

                        AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(RBLSenderLedgerCustomAdapter.this, mContext);
                        // The result-tag constant is what onResult matches to tell this response
                        // apart from the confirm response.
                        networkRequest.makePostRequestJsonRBL(Constants.RBL_DMT_REFUND_INIT_OTP_API,true, req, Constants.RBL_DMT_RESULT_REFUND_INIT_OTP_API,"");


                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return convertView;
    }

    public static String getTransId(RBLSenderLedgerCustomAdapter adapter1) {
        return adapter1.transId;
    }

    // Confirms the refund with the OTP the user entered
    private void hitFinalRefundAPI() {
        // Sends the stored remittanceId and the OTP held in QueryInput; unlike the init request,
        // no bank transaction id is included.
        try {
            JSONObject deviceDetails = CommonUtility.commonParamJSON();
            JSONObject req = new JSONObject();
            req.put("deviceDtlsReqDto", deviceDetails);
            req.put("token", CommonUtility.getAuth());

            req.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            req.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            req.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            req.put("remitterMobileNo", senderMobile);
            req.put("remittanceId", remittanceId);
            req.put("reqMedium", "RBLAPP");
            req.put("requestFor", "FetchEligibleCONFIRM");
            req.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            req.put("verficationcode", QueryInput);
            AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(RBLSenderLedgerCustomAdapter.this, mContext);
            networkRequest.makePostRequestJsonRBL(Constants.RBL_DMT_REFUND_CONFIRM_OTP_API, true, req, Constants.RBL_DMT_RESULT_REFUND_CONFIRM_OTP_API, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The message shown in the dialog is the responseDesc from a successful init response.
     */
    private void showOTPDialog(String message) {
        try {
            OtpVerifyDialog verifyDialog = new OtpVerifyDialog(mContext);
            verifyDialog.setMessage(message);
            verifyDialog.setHint(mContext.getResources().getString(R.string.claim_refund));
            // The callback returns null on every path. When code is true the OTP is submitted;
            // otherwise the dialog is simply closed.
            verifyDialog.setCallback((code, otp) -> {
                if (code) {
                    try {
                        // A null OTP throws on isEmpty; the exception is logged and the dialog
                        // stays open.
                        QueryInput = otp;

                        // Empty OTP keeps the dialog open for another attempt
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(mContext, mContext.getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        }
                        hitFinalRefundAPI();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        // The dialog closes once the request is queued; the outcome arrives later
                        // in onResult, not here.
                        verifyDialog.dismiss();
                    } catch (Exception e) {
                    }
                } else {
                    // Cancelling sends nothing, but the ids stored by the click remain, so a later
                    // confirm would still use them.
                    try {
                        verifyDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
            verifyDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String Url) {

        try {
            // Url is the result tag passed when the request was made, not the endpoint, and it is
            // compared without regard to case.
            if (Url.equalsIgnoreCase(Constants.RBL_DMT_RESULT_REFUND_INIT_OTP_API)) {
                JSONObject obj = new JSONObject(result);
                String responseCode = obj.optString("responseCode");
                // Only a responseStatus of "SU" counts as success; any other status, including a
                // missing one, goes to userOtpOut with the description and code.
                if (obj.optString("responseStatus").equalsIgnoreCase("SU")) {
                    showOTPDialog(obj.optString("responseDesc"));
                } else {
                    userOtpOut(obj.optString("responseDesc"), responseCode);
                }

            } else if (Url.equalsIgnoreCase(Constants.RBL_DMT_RESULT_REFUND_CONFIRM_OTP_API)) {
                JSONObject obj = new JSONObject(result);
                String responseCode = obj.optString("responseCode");
                if (obj.optString("responseStatus").equalsIgnoreCase("SU")) {
                    // Skipped when no refund click has set a position since the adapter was
                    // created.
                    if (refundPosition != -1) {
                        if (refundInterface != null) {
                            isRefundDone = true;
                            refundInterface.refundListener();
                        }
                        // This method does not change mDataList itself, so rows change only if the
                        // listener or the caller has updated the shared list.
                        notifyDataSetChanged();
                    }
                } else {
                    userOtpOut(obj.optString("responseDesc"), responseCode);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Lets outside code set the position that gates the success path in onResult.
     */
    public static void setRefundPosition(RBLSenderLedgerCustomAdapter adapter1, int position) {
        adapter1.refundPosition = position;
    }

    /**
     * Overwrites the remittance id that the next confirm request will send.
     */
    public static void setRemittanceId(RBLSenderLedgerCustomAdapter adapter1, String remitteId) {
        adapter1.remittanceId = remitteId;
    }

    /**
     * Overwrites the transaction id that getTransId returns for the next init request.
     */
    public static void setTransId(RBLSenderLedgerCustomAdapter adapter1, String transId) {
        adapter1.transId = transId;
    }

    /**
     * optString yields "" rather than null when responseCode is missing, so the comparison cannot
     * throw and the plain message is shown instead.
     */
    private void userOtpOut(String message, String responseCode) {
        try {
            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message), () -> {
                    try {
                        // On the logout code, two stored preference values are cleared and the
                        // login screen is started with NEW_TASK and CLEAR_TASK so the back stack
                        // is dropped; the current Activity is also finished.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();

                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                    return null;
                });
            } else {
                AlertManagerKt.showAlertDialog(mContext, "", message);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Implemented by the screen hosting the list so it can react once a refund is confirmed, for
     * example by reloading the ledger.
     */
    public interface RefundInterface {
        public void refundListener();
    }
}
