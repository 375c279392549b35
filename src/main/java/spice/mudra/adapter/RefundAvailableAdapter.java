/*
 * Lists refund-eligible ledger entries and runs a two-step refund claim over the network. getView
 * binds each entry's beneficiary, account, IFSC, transaction id with remit mode, date and amount,
 * and gives each row a random circle background, a copy-id icon and a claim button. A claim tap
 * stores that entry's transId, refId and sender mobile in fields and posts a SEND request to
 * refund/initiate/fd; a successful reply in onResult opens RefundOTPVerify with this adapter as
 * its callback. The dialog then calls refundOTPSend, which posts the SHA-256 hex of the OTP with
 * the stored ids to final/sender/refund, or refundResendOTP, which repeats the initiate call as
 * RESEND. Because the ids live in shared fields, only the most recently claimed entry can be
 * completed.
 */
package spice.mudra.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.RefundOTPVerify;
import spice.mudra.interfaces.RefundOTPInterface;
import spice.mudra.model.RefundLedgerDetail;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as the network result listener for every request it sends and as the OTP dialog's callback,
 * so both kinds of reply come back into this object.
 */
public class RefundAvailableAdapter  extends BaseAdapter implements VolleyResponse,RefundOTPInterface {

    Context mContext;
    List<RefundLedgerDetail> mDataList;
    /**
     * Used only by randInt to pick row background colours.
     */
    Random rand;
    /**
     * Set from the constructor's tabForLabel, sent with every request here, and handed to the OTP
     * dialog.
     */
    private String reqForModule = "";

    public RefundAvailableAdapter(Context context, List<RefundLedgerDetail> list,
                                  String tabForLabel) {
        mContext = context;
        mDataList = list;
        rand = new Random();
        reqForModule = tabForLabel;
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * Digests the UTF-8 bytes of the input with SHA-256 and writes each of the 32 bytes as two
     * lowercase hex digits, giving a 64-character string. Any exception, including a null input,
     * is logged and an empty string is returned instead.
     */
    public String getHashedString (String string2Hash) {
        StringBuffer sb = new StringBuffer();
        try{
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            md.update(string2Hash.getBytes(Charset.forName("UTF-8")));
            byte[] digest = md.digest();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xff makes the byte unsigned, and adding 0x100 forces three hex
                // digits so substring(1) keeps a leading zero. Example: byte 10 gives 266, "10a",
                // then "0a"; byte -1 gives 255 + 256 = 511, "1ff", then "ff".
                sb.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
            return "";
        }


        return sb.toString();
    }

    @Override
    public Object getItem(int position) {
        // Unlike a caught lookup, an out-of-range position throws here.
        return (Object) mDataList.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolderItem viewHolder = null;

            if (convertView == null) {
                // Takes the inflater from the context cast to Activity; any other context type
                // throws, the outer catch logs it, and a null view is returned.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                convertView = inflater.inflate(R.layout.redunf_ledger_item, parent, false);

                viewHolder = new ViewHolderItem();
                viewHolder.mobile = convertView.findViewById(R.id.mobile);
                viewHolder.accntIfsc = convertView.findViewById(R.id.accnt_ifsc);
                viewHolder.transId = convertView.findViewById(R.id.trsns_id);
                viewHolder.dateTime = convertView.findViewById(R.id.date_time);
                viewHolder.amount = convertView.findViewById(R.id.amount);
                viewHolder.txtClaimRefund = convertView.findViewById(R.id.txtClaimRefund);
                viewHolder.runingBalance = convertView.findViewById(R.id.running_balance);
                viewHolder.remarks = convertView.findViewById(R.id.remarks);
                viewHolder.accNo = convertView.findViewById(R.id.accnt_no);
                viewHolder.ivCopy = convertView.findViewById(R.id.ivCopy);
                viewHolder.accntIfscBverlay = convertView.findViewById(R.id.accnt_ifsc_overlay);
                viewHolder.imv_bank = convertView.findViewById(R.id.imv_bank);
                viewHolder.creditDebittext = convertView.findViewById(R.id.credit_debt_text);
                viewHolder.backCreditDebit = convertView.findViewById(R.id.colour_back_cred_debt);

                convertView.setTag(viewHolder);


            } else {
                viewHolder = (ViewHolderItem) convertView.getTag();
            }

            final ViewHolderItem finalViewHolder = viewHolder;

            try {
                // randInt(0,4) yields an index from 0 to 4, covering the five drawables. A colour
                // is picked again on every bind, so a row can change colour when it scrolls back
                // into view.
                finalViewHolder.imv_bank.setBackgroundResource(randIntArray[randInt(0,4)]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            finalViewHolder.mobile.setText( mContext.getString(R.string.sent_to) + " "+mDataList.get(position).getBeneName());
            finalViewHolder.accntIfsc.setText(mDataList.get(position).getBankIfsc());
            finalViewHolder.accNo.setText(mDataList.get(position).getBeneAccNo());
            // For example, the resource label, then the id, then the remit mode in parentheses,
            // such as "... (IMPS)".
            finalViewHolder.transId.setText(mContext.getResources().getString(R.string.trans_id) + mDataList.get(position).getTransId() +
                    " (" + mDataList.get(position).getRemittMode() + ")");
            // Date and time are joined by the localized "at" resource string.
            finalViewHolder.dateTime.setText(mDataList.get(position).getTransDate() + mContext.getResources().getString(R.string.at) + mDataList.get(position).getTransTime());
            finalViewHolder.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getAmount());
            // The remarks view is filled with the same Rs-labelled amount as the amount view.
            finalViewHolder.remarks.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getAmount());

            try {
                //Hide Account and IFSC Code , if Remarks is WALLET LOADING
                if (mDataList.get(position).getTransRemarks().equalsIgnoreCase("WALLET LOADING")) {
                    finalViewHolder.accntIfscBverlay.setVisibility(View.GONE);
                } else {
                    finalViewHolder.accntIfscBverlay.setVisibility(View.VISIBLE);
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

            finalViewHolder.ivCopy.setVisibility(View.VISIBLE);

            // Captures this bind's position, so the copy reads the id of the entry at that index
            // when tapped.
            finalViewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mDataList.get(position).getTransId());
                    Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                }
            });

            // Each bind replaces the claim listener, so a recycled row claims the entry it
            // currently shows.
            finalViewHolder.txtClaimRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Claim for Refund", "Clicked", "Claim for Refund");
                    }catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // These three fields are later read by refundOTPSend and refundResendOTP,
                        // so a new claim tap overwrites the target of any pending OTP step.
                        transId = mDataList.get(position).getTransId();
                        refId = mDataList.get(position).getRefId();
                        senderMobile = mDataList.get(position).getSenderMobile();

                        // This adapter is passed as the result listener, so the reply lands in
                        // onResult.
                        CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(RefundAvailableAdapter.this, mContext);

                        HashMap params = CommonUtility.getBasicUrlParamsJson(mContext);
                        params.put("token", CommonUtility.getAuth());
                        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                        params.put("senderMobile", senderMobile);
                        params.put("requestType", "SEND");
                        params.put("refId", mDataList.get(position).getRefId());
                        params.put("transId", mDataList.get(position).getTransId());
                        // Reads the same reqForModule field that the other requests send directly.
                        params.put("reqForModule", getReqForModule(RefundAvailableAdapter.this));

                        // Tagged with RESPONSE_VPA_TRANSACT so onResult treats the reply as the
                        // first step; refundResendOTP uses the same tag, so a successful resend
                        // opens the OTP dialog again.
                        customDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL + "refund/initiate/fd", true, params, Common.RESPONSE_VPA_TRANSACT,"");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }


        return convertView;
    }

    @Override
    public void onResult(String Response, String responseCode) {
        JSONObject objJson;
        try {
            if (responseCode.equalsIgnoreCase(Common.RESPONSE_VPA_TRANSACT)) {
                if (Response != null) {
                    objJson = new JSONObject(Response);

                    // optString returns an empty string for a missing key, so an absent flag just
                    // fails the comparison. On "1" the alert's callback clears two stored
                    // preferences and starts the login screen in a fresh task.
                    if (objJson.optString("isLogout").equalsIgnoreCase("1")) {
                        AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message),
                                () -> {
                                    try {
                                        // commit writes synchronously, so the cleared values are
                                        // saved before the login screen starts.
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        mContext.startActivity(intent);
                                        ((AppCompatActivity) mContext).finish();
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                    return null;
                                });
                    }else {
                        // Only status "SU" leads to the OTP step; any other status shows the
                        // server's responseDesc.
                        if (objJson.optString("responseStatus").equalsIgnoreCase("SU")) {
                            try {
                                // Passing this adapter as the callback routes the dialog's OTP and
                                // resend actions to refundOTPSend and refundResendOTP.
                                RefundOTPVerify refundOTPVerify = new RefundOTPVerify(this, reqForModule);

                                refundOTPVerify.setArguments(new Bundle());
                                refundOTPVerify.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, objJson.optString("responseDesc"));
                        }
                    }
                } else {
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, mContext.getString(R.string.something_wrong));
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_REFUND_CLAIM)) {
                if (Response != null) {
                    objJson = new JSONObject(Response);
                    if (objJson.optString("isLogout").equalsIgnoreCase("1")) {
                        AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message),
                                () -> {
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        mContext.startActivity(intent);
                                        ((AppCompatActivity) mContext).finish();
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                    return null;
                                });
                    }else {
                        try {
                            // The server's message is shown whatever the outcome, and the alert's
                            // callback finishes the host activity.
                            AlertManagerKt.showAlertDialog(mContext, "", objJson.optString("responseDesc"),
                                    () -> {
                                        try {
                                            ((AppCompatActivity) mContext).finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                        return null;
                                    });
                        } catch (Exception ignored) {
                            Crashlytics.logException(ignored);
                        }
                    }
                } else {
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, mContext.getString(R.string.something_wrong));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns a value from min to max inclusive: nextInt(max - min + 1) gives 0 to max - min, then
     * min is added. If max is below min the bound is not positive, nextInt throws, and 0 is
     * returned.
     */
    public int randInt(int min, int max) {
        int randomNum;
        try {
            randomNum = rand.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
            randomNum = 0;
        }
        return randomNum;
    }


    /**
     * Caches one ledger row's child views, kept on the row's tag.
     */
    public static class ViewHolderItem {
        TextView mobile;
        TextView accntIfsc;
        TextView transId;
        TextView dateTime;
        TextView amount;
        TextView remarks;
        TextView runingBalance;
        TextView accNo;
        ImageView ivCopy;
        LinearLayout accntIfscBverlay;
        RelativeLayout imv_bank;
        TextView creditDebittext;
        FrameLayout backCreditDebit;
        TextView txtClaimRefund;
    }

    /**
     * Five background drawables, indexed by randInt(0,4) in getView.
     */
    public int[] randIntArray = {R.drawable.circle_image_view_red,
            R.drawable.circle_image_view_blue,
            R.drawable.circle_image_view_brown,
            R.drawable.circle_image_view_orange,
            R.drawable.circle_image_view_purple
    };

    /**
     * Hold the ids of the entry whose claim was last tapped; filled by the claim listener and read
     * by both OTP callbacks.
     */
    String senderMobile = "";
    String transId = "";
    String refId = "";


    @Override
    public void refundOTPSend(String otp) {
        try {
            // Hiding the keyboard is attempted first; its failure is only logged and does not stop
            // the request.
            CommonUtility.hideKeyboard((AppCompatActivity) mContext);
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(RefundAvailableAdapter.this, mContext);
            HashMap params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("senderMobile", senderMobile);
            // The OTP is sent as its SHA-256 hex digest; an empty digest is sent if hashing
            // failed.
            params.put("otp", getHashedString(otp));
            params.put("refId", refId);
            params.put("transId", transId);
            params.put("reqForModule", reqForModule);
            // Tagged RESULT_CODE_REFUND_CLAIM so onResult takes the final-step branch.
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL + "final/sender/refund", true, params, Constants.RESULT_CODE_REFUND_CLAIM,"");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessor for the private module label, used by the claim listener.
     */
    public static String getReqForModule(RefundAvailableAdapter obj) {
        return obj.reqForModule;
    }

    @Override
    public void refundResendOTP() {
        try{
            MudraApplication.setGoogleEvent(RefundAvailableAdapter.this.getClass().getSimpleName()+  "- Claim Refund Resend", "Clicked", "Claim Refund Resend");
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(RefundAvailableAdapter.this, mContext);
            HashMap params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("senderMobile", senderMobile);
            params.put("requestType", "RESEND");
            params.put("refId", refId);
            params.put("transId", transId);
            params.put("reqForModule", reqForModule);
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL + "refund/initiate/fd", true, params, Common.RESPONSE_VPA_TRANSACT,"");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
