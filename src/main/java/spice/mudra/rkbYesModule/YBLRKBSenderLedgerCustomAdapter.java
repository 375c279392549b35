/*
 * Shows a sender's eligible transactions as list rows and runs a two-step refund for any row whose
 * status is neither success nor refunded. Tapping a row's refund button posts a refund request; a
 * success reply opens an OTP dialog, and entering an OTP posts a final refund call. The fields set
 * on the tap (row position, remittance, transaction and bank ids, amount), the requestId from the
 * first reply and the entered OTP are shared across these steps and are resent in the final call.
 * onResult handles both replies, telling them apart by the request tag. On final success it marks
 * the row REFUNDED, notifies the listener and redraws the list.
 */
package spice.mudra.rkbYesModule;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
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

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;

/**
 * Implementing VolleyResponse lets this adapter pass itself to AEPSNetworkRequestClass, so both
 * refund replies come back to onResult.
 */
public class YBLRKBSenderLedgerCustomAdapter extends BaseAdapter implements VolleyResponse {

    List<EligibleTran> mDataList;
    Context mContext;
    String senderMobile;
    private String QueryInput;
    private TextView tvTitle;
    /**
     * requestId stays empty until the first refund step succeeds; hitFinalRefundAPI sends whatever
     * value it holds at that moment.
     */
    private String mSenderID,requestId="",seqID="";
    private String remittanceId= "", amount= "";
    /**
     * -1 means no refund has been tapped yet. Only one refund is tracked at a time: a second tap
     * overwrites this and every other per-refund field before the first refund finishes.
     */
    private int refundPosition=-1;
    private String transId = "";
    private String yesBankTransId = "";

    /**
     * getView and userOtpOut both cast mContext to Activity, so the adapter expects an Activity
     * context. The list passed in is the one later changed in place when a refund succeeds.
     */
    public YBLRKBSenderLedgerCustomAdapter(Context mContext, List<EligibleTran> transLedger, String senderMobile, String senderID, RefundInterface refundInterface) {
        this.mContext = mContext;
        mDataList = transLedger;
        this.senderMobile = senderMobile;
        this.mSenderID = senderID;
        this.refundInterface = refundInterface;
    }

    public RefundInterface refundInterface;

    /**
     * Holds each row's views so a recycled row skips the findViewById lookups; it is stored as the
     * row view's tag.
     */
    public static class ViewHolderItem {
        TextView mobile;
        TextView bene_name, transId, dateTime, amount, trans_mode, tranStatus;
        ImageView imgViewStatus,ivCopy;
        LinearLayout llMainView;
        TextView btn_refund;
        TextView creditDebittext;
        FrameLayout backCreditDebit;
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

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        try {
            ViewHolderItem holder = null;

            // A null v means Android has no row to recycle, so a new one is inflated and its
            // holder attached. Otherwise the existing holder is read back from the tag.
            if (v == null) {
                v = ((Activity) mContext).getLayoutInflater().inflate(R.layout.ybl_money_transfer_item, parent, false);
                holder = new ViewHolderItem();
                holder.mobile = (TextView) v.findViewById(R.id.mobile);
                holder.bene_name = (TextView) v.findViewById(R.id.bene_name);
                holder.transId = (TextView) v.findViewById(R.id.trsns_id);
                holder.dateTime = (TextView) v.findViewById(R.id.date_time);
                holder.imgViewStatus = (ImageView) v.findViewById(R.id.imvStatus);
                holder.ivCopy = (ImageView) v.findViewById(R.id.ivCopy);
                holder.amount = (TextView) v.findViewById(R.id.amount);
                holder.trans_mode = (TextView) v.findViewById(R.id.trans_mode);
                holder.tranStatus = (TextView) v.findViewById(R.id.txt_trans_status);
                holder.llMainView = (LinearLayout) v.findViewById(R.id.cv);
                holder.creditDebittext = (TextView) v.findViewById(R.id.credit_debt_text);
                holder.btn_refund = (TextView) v.findViewById(R.id.btn_refund);

                v.setTag(holder);

            } else {
                holder = (ViewHolderItem) v.getTag();
            }

            holder.mobile.setText(mDataList.get(position).getSenderName());

            String menuName = mDataList.get(position).getBeneName();
            try {
                // Capitalises the first letter and lowercases the rest, for example "rAJ kumar"
                // becomes "Raj kumar". An empty or null name throws here, and the catch below
                // shows the name unchanged.
                menuName = String.valueOf(menuName.charAt(0)).toUpperCase() + menuName.substring(1, menuName.length()).toLowerCase();
                // Only the first word is kept, so "Raj kumar" is shown as "Raj".
                if (menuName.contains(" "))
                    menuName = menuName.split("\\s+")[0];
                holder.bene_name.setText(menuName);

            } catch (Exception e) {
                holder.bene_name.setText(menuName);
                Crashlytics.logException(e);
            }
            // The label resource is prefixed to the id for display, but the click handler below
            // copies only the bare id.
            holder.transId.setText(mContext.getString(R.string.trans_id) + mDataList.get(position).getTransId());
            holder.trans_mode.setVisibility(View.GONE);
            holder.dateTime.setText(mDataList.get(position).getTransDate());
            holder.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRemittanceAmount());


            // Status matching ignores case. Only "SUCCESS" and "REFUNDED" hide the refund button;
            // any other status, including an unknown or null one, shows it.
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
            // The separate copy icon is hidden; the copy drawable is placed on the transaction id
            // text instead, and tapping that text does the copy.
            holder.ivCopy.setVisibility(View.GONE);
            try{
                holder.transId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.copy, 0);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                holder.transId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the id from the list again at click time rather than from the
                        // label, so the clipboard gets the raw transaction id without the label
                        // prefix.
                        ClipboardManager clip = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        String copiedData = mDataList.get(position).getTransId();
                        clip.setText(copiedData);
                        Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // The listener captures this row's position. A recycled view gets a new listener on
            // each getView call, so the position always matches the row being shown.
            holder.btn_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Refund Clicked", "Clicked", "Refund Clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Saved so that onResult can find and update this row once the final
                        // refund succeeds.
                        refundPosition=position;

                        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);

                        jsonParams.put("token", CommonUtility.getAuth());
                        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
                        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                        jsonParams.put("senderMobile", senderMobile);
                        jsonParams.put("senderId", mSenderID);
                        // The remittance id, transaction id, amount and bank id are kept in fields
                        // because hitFinalRefundAPI sends them again. This request uses the key
                        // "remitterId", while the final call sends the same value as
                        // "remittanceId".
                        remittanceId=mDataList.get(position).getRemittanceId();
                        jsonParams.put("remitterId", remittanceId);
                        transId = mDataList.get(position).getTransId();
                        jsonParams.put("transId", transId);
                        amount = mDataList.get(position).getRemittanceAmount();
                        jsonParams.put("transAmt", amount);
                        yesBankTransId = mDataList.get(position).getYesBankTransId();
                        jsonParams.put("yesBankTransId", yesBankTransId);
                        AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(YBLRKBSenderLedgerCustomAdapter.this, mContext);
                        // The result tag YBL_RKB_RESULT_SENDER_REFUND is how onResult knows this
                        // reply is for the first refund step.
                        requestClass.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_REFUND_AMOUNT, true, jsonParams, Constants.YBL_RKB_RESULT_SENDER_REFUND,"");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return v;
    }


    /**
     * The description is the server's responseDesc from the first step, shown as the dialog
     * message.
     */
    private void showOTPDialog(String description) {
        try {
            OtpVerifyDialog otpVerifyDialog = new OtpVerifyDialog(mContext);
            otpVerifyDialog.setMessage(description);
            otpVerifyDialog.setHint(mContext.getResources().getString(R.string.claim_refund));
            otpVerifyDialog.setCallback((status, otp) -> {
                // status is true when the user confirms. An empty OTP, or an exception while
                // sending the final call, returns early and leaves the dialog open. Otherwise the
                // dialog is dismissed after the call is sent.
                if (status) {
                    try {
                        // The OTP is stored in a field because hitFinalRefundAPI reads it from
                        // there, not from a parameter.
                        QueryInput = otp;
                        if (otp.isEmpty()) {
                            // keep the dialog open so the OTP can be entered
                            Toast.makeText(mContext, mContext.getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        }
                        hitFinalRefundAPI();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        otpVerifyDialog.dismiss();
                    } catch (Exception e) {
                    }

                } else {
                    try {

                        otpVerifyDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                return null;
            });
            otpVerifyDialog.show();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the final refund call. It relies on fields set by the earlier refund tap and the first
     * reply, so calling it before those steps sends empty or stale values. Its reply is tagged
     * YBL_RKB_RESULT_SENDER_FINAL.
     */
    private void hitFinalRefundAPI() {
        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        jsonParams.put("senderMobile", senderMobile);
        jsonParams.put("verificationCode", QueryInput);
        jsonParams.put("requestId", requestId);
        jsonParams.put("remittanceId", remittanceId);
        jsonParams.put("transId", transId);
        jsonParams.put("transAmt", amount);
        jsonParams.put("yesBankTransId", yesBankTransId);

        AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, mContext);
        requestClass.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_REFUND_FINAL,true, jsonParams, Constants.YBL_RKB_RESULT_SENDER_FINAL,"");

    }

    /**
     * Handles a failed step. If rc equals the logout code, confirming the alert clears two stored
     * preferences, starts LoginActivity in a cleared task and finishes the current activity. Any
     * other rc only shows msg in an alert.
     */
    private void userOtpOut(String msg, String rc) {
        try {
            if (rc.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message), () -> {

                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").apply();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").apply();

                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(loginIntent);
                    ((Activity) mContext).finish();
                    return null;
                });
            }else{
                AlertManagerKt.showAlertDialog(mContext, "", msg, () -> null);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (responseCode.equalsIgnoreCase(Constants.YBL_RKB_RESULT_SENDER_REFUND)){
                JSONObject obj = new JSONObject(result);
                String rc = obj.optString("responseCode");
                String rs = obj.optString("responseStatus");
                // "SU" and "S" both count as success, ignoring case. A missing status becomes an
                // empty string through optString and goes to the failure branch.
                if (rs.equalsIgnoreCase("SU") || rs.equalsIgnoreCase("S")) {
                    // Kept for hitFinalRefundAPI, which sends it together with the OTP.
                    requestId = obj.optString("requestId");
                    showOTPDialog(obj.optString("responseDesc"));
                } else {
                    userOtpOut(obj.optString("responseDesc"), rc);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.YBL_RKB_RESULT_SENDER_FINAL)){
                JSONObject obj = new JSONObject(result);
                String rc = obj.optString("responseCode");
                String rs = obj.optString("responseStatus");
                if (rs.equalsIgnoreCase("SU") || rs.equalsIgnoreCase("S")) {
                    // The check guards against a final reply arriving when no row was tapped.
                    // Setting the status to REFUNDED makes the next getView show the row green and
                    // hide its refund button.
                    if (refundPosition!=-1) {
                        EligibleTran transLedger = mDataList.get(refundPosition);
                        transLedger.setRemittanceStatus("REFUNDED");
                        mDataList.set(refundPosition,transLedger);
                        if (refundInterface!=null)
                            refundInterface.refundListener();
                        notifyDataSetChanged();
                    }
                } else {
                    userOtpOut(obj.optString("responseDesc"), rc);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Implemented by the screen hosting this list; called after a refund completes and before the
     * list is redrawn.
     */
    public interface RefundInterface {
        void refundListener();
    }
}
