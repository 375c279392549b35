/*
 * Lists the refund-eligible remittances passed to it and runs a two-step, OTP-confirmed refund
 * claim for the row whose claim button was tapped. A tap on a row copies that row's details into
 * the adapter's fields. It then sends an initiate request chosen by the row's remit channel:
 * "BCIBL", "FINO"/"FEDERAL" or "BCYBL". onResult matches each reply by the tag given with its
 * request and, on success, opens a RefundOTPVerify dialog with this adapter as its
 * RefundOTPInterface. refundOTPSend and refundResendOTP then read back the saved row index, ids,
 * amount and OTP material to send the final or repeat request. A final success sets the
 * "refresh_balance" preference and finishes the host activity.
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
import spice.mudra.model.CommonFetchEligibleRefundList;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as the list adapter, as the VolleyResponse for its own requests and as the OTP dialog's
 * callback. Only one claim is tracked at a time, because the per-claim fields are overwritten on
 * every claim tap and read back by later callbacks.
 */
public class CommonRefundAdapter extends BaseAdapter implements VolleyResponse, RefundOTPInterface {

    /**
     * Must be an Activity for getView's inflater cast, and an AppCompatActivity for showing
     * dialogs, finishing and hiding the keyboard; any other Context fails at those casts.
     */
    Context mContext;
    /**
     * Indexed both by the position in getView and by positionRefund in the OTP callbacks, so it
     * must not shrink while a claim is in progress.
     */
    List<CommonFetchEligibleRefundList> mDataList;
    Random rand;
    /**
     * senderMobile and transId hold the claimed row's values between the initiate request and the
     * final request.
     */
    String senderMobile = "";
    String transId = "";
    /**
     * Holds five backgrounds, matching randInt(0, 4), which yields indexes 0 to 4.
     */
    public int[] randIntArray = {R.drawable.circle_image_view_red, R.drawable.circle_image_view_blue,
            R.drawable.circle_image_view_brown, R.drawable.circle_image_view_orange,
            R.drawable.circle_image_view_purple};
    /**
     * amount, remitChaneel and sTransID are set on a claim tap and reused unchanged by the "BCIBL"
     * final request.
     */
    private String amount = "";
    private String remitChaneel = "";
    private String sTransID = "";
    /**
     * Index of the row being claimed; refundOTPSend and refundResendOTP choose their branch from
     * this row's remit channel.
     */
    private int positionRefund = 0;

    /**
     * requestId is set from the "BCYBL" initiate reply and sent back in the "BCYBL" final request.
     */
    private String verifyCode = "", seqID = "", requestId = "";

    /**
     * Starts as the constructor's requestFor value, but a "FINO" or "FEDERAL" claim replaces it
     * with "FN" or "FB". Every RefundOTPVerify built later receives whatever value it holds at
     * that moment.
     */
    private String reqForModule = "";

    /**
     * Also creates the Random instance that randInt uses to pick row backgrounds.
     */
    public CommonRefundAdapter(Context context, List<CommonFetchEligibleRefundList> dataList, String requestFor) {
        mContext = context;
        mDataList = dataList;
        rand = new Random();
        reqForModule = requestFor;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * Filled only from a successful "BCIBL" initiate reply's payload. hash must hold an integer
     * string, because refundOTPSend parses it to set the number of rounds in getMasterHash.
     */
    private String hash, randomSeed;

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    /**
     * Returns 0 for every row, so item ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Binds one refund row and attaches the copy and claim click handlers. Each handler captures
     * its final position, so a tap always refers to the row as it was bound. Any exception during
     * binding is logged to Crashlytics, and the view is returned as far as it got.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The holder type is the one declared in RefundAvailableAdapter, not this class's own
        // ViewHolderItem, and the view tag holds that type.
        RefundAvailableAdapter.ViewHolderItem mViewHolderItem;

        try {
            // A fresh row is inflated and its child views looked up once. The holder is stored as
            // the tag so that a recycled row skips the lookups.
            if (view == null) {
                LayoutInflater mInflater = ((Activity) mContext).getLayoutInflater();
                view = mInflater.inflate(R.layout.redunf_ledger_item, viewGroup, false);
                mViewHolderItem = new RefundAvailableAdapter.ViewHolderItem();
                mViewHolderItem.mobile = (TextView) view.findViewById(R.id.mobile);
                mViewHolderItem.accntIfsc = (TextView) view.findViewById(R.id.accnt_ifsc);
                mViewHolderItem.transId = (TextView) view.findViewById(R.id.trsns_id);
                mViewHolderItem.dateTime = (TextView) view.findViewById(R.id.date_time);
                mViewHolderItem.amount = (TextView) view.findViewById(R.id.amount);
                mViewHolderItem.txtClaimRefund = (TextView) view.findViewById(R.id.txtClaimRefund);
                mViewHolderItem.runingBalance = (TextView) view.findViewById(R.id.running_balance);
                mViewHolderItem.remarks = (TextView) view.findViewById(R.id.remarks);
                mViewHolderItem.accNo = (TextView) view.findViewById(R.id.accnt_no);
                mViewHolderItem.ivCopy = (ImageView) view.findViewById(R.id.ivCopy);
                mViewHolderItem.accntIfscBverlay = (LinearLayout) view.findViewById(R.id.accnt_ifsc_overlay);
                mViewHolderItem.imv_bank = (RelativeLayout) view.findViewById(R.id.imv_bank);
                mViewHolderItem.creditDebittext = (TextView) view.findViewById(R.id.credit_debt_text);
                mViewHolderItem.backCreditDebit = (FrameLayout) view.findViewById(R.id.colour_back_cred_debt);
                view.setTag(mViewHolderItem);
            } else {
                // For a recycled row, every handler and text is overwritten below, so nothing from
                // its previous position stays except what a failed step leaves in place.
                mViewHolderItem = (RefundAvailableAdapter.ViewHolderItem) view.getTag();
            }
            // The colour is picked at random again on every bind, so the same row can change
            // colour as it scrolls back into view.
            try {
                mViewHolderItem.imv_bank.setBackgroundResource(randIntArray[randInt(0, 4)]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            mViewHolderItem.mobile.setText(mContext.getString(R.string.sent_to) + " " + mDataList.get(position).getBeneName());
            mViewHolderItem.accntIfsc.setText(mDataList.get(position).getBeneIfscCode());
            mViewHolderItem.accNo.setText(mDataList.get(position).getBeneAccountNo());

            // Example: with trans_id text "Trans ID: ", id "123" and mode "IMPS", the line reads
            // "Trans ID: 123 (IMPS)".
            mViewHolderItem.transId.setText(mContext.getResources().getString(R.string.trans_id) + mDataList.get(position).getTransId() + " (" + mDataList.get(position).getRemittanceMode() + ")");
            mViewHolderItem.dateTime.setText(mDataList.get(position).getTransDate() + mContext.getResources().getString(R.string.at) + mDataList.get(position).getTransTime());
            mViewHolderItem.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRemittanceAmount());
            mViewHolderItem.remarks.setText(mDataList.get(position).getRemittanceRemarks());

            // Rows whose remarks equal "WALLET LOADING", ignoring case, hide the account/IFSC
            // block. Null remarks throw here; the exception is logged and the visibility left over
            // from a recycled view stays as it was.
            try {
                if (mDataList.get(position).getRemittanceRemarks().equalsIgnoreCase("WALLET LOADING")) {
                    mViewHolderItem.accntIfscBverlay.setVisibility(View.GONE);
                } else {
                    mViewHolderItem.accntIfscBverlay.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The copy icon is forced visible on every bind, because a recycled row could
            // otherwise keep an earlier state.
            mViewHolderItem.ivCopy.setVisibility(View.VISIBLE);
            mViewHolderItem.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(mDataList.get(position).getTransId());
                    Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                }
            });
            // The claim tap is where every refund begins. It first saves the row's fields for the
            // later callbacks, then sends exactly one initiate request based on the remit channel.
            // A null channel, or any channel other than the four matched, sends nothing.
            mViewHolderItem.txtClaimRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Claim for Refund", "Clicked", "Claim for Refund");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // These assignments must come before any request is sent, because onResult and
                    // the OTP callbacks read the fields rather than the row position.
                    positionRefund = position;
                    transId = mDataList.get(position).getTransId();
                    senderMobile = mDataList.get(position).getSenderMobile();
                    amount = mDataList.get(position).getRemittanceAmount();
                    remitChaneel = mDataList.get(position).getRemitChannel();
                    sTransID = mDataList.get(position).getSpiceTid();

                    if (mDataList.get(position).getRemitChannel() != null &&
                            mDataList.get(position).getRemitChannel().equalsIgnoreCase("BCIBL")) {
                        //Claim Refund for BCIBL
                        try {
                            transId = mDataList.get(position).getTransId();
                            senderMobile = mDataList.get(position).getSenderMobile();
                            CustomDialogNetworkRequest mCustomDialogNetworkRequest =
                                    new CustomDialogNetworkRequest(CommonRefundAdapter.this, mContext);
                            HashMap<String, Object> params;
                            // The shared base parameters come from CommonUtility; token and agent
                            // id are added on top of them.
                            params = CommonUtility.getBasicUrlParamsJson(mContext);
                            params.put("token", CommonUtility.getAuth());
                            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences
                                    (mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                            params.put("senderMobile", senderMobile);
                            // "GENERATE" asks for a fresh OTP; refundResendOTP sends the same
                            // request with "RESEND".
                            params.put("rt", "GENERATE");
                            params.put("stid", mDataList.get(position).getSpiceTid());
                            params.put("tid", mDataList.get(position).getTransId());
                            params.put("reqFrm", mDataList.get(position).getRemitChannel());

                            // The tag Common.RESPONSE_VPA_TRANSACT routes the reply to the
                            // onResult branch that stores hash and randomSeed.
                            mCustomDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "bc/ibl/refund/init",
                                    true, params, Common.RESPONSE_VPA_TRANSACT, "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (mDataList.get(position).getRemitChannel() != null &&
                            (mDataList.get(position).getRemitChannel().equalsIgnoreCase("FINO") ||
                                    mDataList.get(position).getRemitChannel().equalsIgnoreCase("FEDERAL"))) {
                        //Claim Refund for FINO / Federal
                        try {
                            // positionRefund was set to position at the start of this handler, so
                            // the channel checks below read the same row.
                            transId = mDataList.get(position).getTransId();
                            if (mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FINO"))
                                reqForModule = "FN";
                            else if (mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FEDERAL"))
                                reqForModule = "FB";

                            CustomDialogNetworkRequest mCustomDialogNetworkRequest =
                                    new CustomDialogNetworkRequest(CommonRefundAdapter.this, mContext);
                            HashMap<String, Object> params;
                            params = CommonUtility.getBasicUrlParamsJson(mContext);
                            params.put("token", CommonUtility.getAuth());
                            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences
                                    (mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                            params.put("senderMobile", senderMobile);
                            // "SEND" marks the first OTP request; refundResendOTP sends "RESEND"
                            // to the same endpoint.
                            params.put("requestType", "SEND");
                            params.put("refId", mDataList.get(position).getSpiceTid());
                            params.put("transId", mDataList.get(position).getTransId());
                            // Here reqForModule is "FN" or "FB"; it is also kept in the field for
                            // the dialog and the final request.
                            params.put("reqForModule", reqForModule);

                            // The reply comes back tagged Common.RESPONSE_REFUND_FINO.
                            mCustomDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL + "refund/initiate/fd",
                                    true, params, Common.RESPONSE_REFUND_FINO, "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (mDataList.get(position).getRemitChannel() != null &&
                            mDataList.get(position).getRemitChannel().equalsIgnoreCase("BCYBL")) {
                        //Claim Refund for Yes Bank
                        try {
                            // This channel goes through AEPSNetworkRequestClass rather than
                            // CustomDialogNetworkRequest. It adds the agent and client ids stored
                            // in preferences under "ybl_agent_id" and "client_id", with "" when
                            // they are absent.
                            HashMap<String, Object> params;
                            params = CommonUtility.getBasicUrlParamsJson(mContext);
                            params.put("token", CommonUtility.getAuth());
                            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences
                                    (mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                            params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences
                                    (mContext).getString("ybl_agent_id", ""));
                            params.put("clientId", PreferenceManager.getDefaultSharedPreferences
                                    (mContext).getString("client_id", ""));

                            params.put("senderMobile", senderMobile);
                            params.put("senderId", mDataList.get(position).getSenderId());
                            params.put("remitterId", mDataList.get(position).getRemittanceId());
                            // The same transaction id is sent both as "transId" and as
                            // "yesBankTransId".
                            transId = mDataList.get(position).getTransId();
                            params.put("transId", transId);
                            amount = mDataList.get(position).getRemittanceAmount();
                            params.put("transAmt", amount);
                            params.put("yesBankTransId", transId);

                            // The reply is tagged Constants.YBL_RESULT_SENDER_REFUND; on success,
                            // onResult stores requestId for the final request.
                            new AEPSNetworkRequestClass(CommonRefundAdapter.this, mContext)
                                    .makePostRequestObjetMap(Constants.YBL_RKB_SENDER_REFUND_AMOUNT, true, params, Constants.YBL_RESULT_SENDER_REFUND, "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Declares the same fields as the holder type used in getView; its fields are package-private.
     */
    public static class ViewHolderItem {
        TextView accNo, creditDebittext;
        TextView amount;
        TextView mobile;
        TextView transId;
        TextView dateTime;
        TextView txtClaimRefund;
        TextView remarks;
        TextView accntIfsc;
        TextView runingBalance;
        LinearLayout accntIfscBverlay;
        ImageView ivCopy;
        RelativeLayout imv_bank;
        FrameLayout backCreditDebit;
    }

    /**
     * Handles a failed "BCYBL" reply. When responseCode equals Constants.LOGOUT_RESPONSE_CODE,
     * ignoring case, it runs the same forced-logout dialog used elsewhere; otherwise it shows the
     * server's error text. A null responseCode throws, and the exception is only logged.
     */
    private void userOtpOut(String error, String responseCode) {
        try {
            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                // The confirm callback clears the two stored session strings and starts
                // LoginActivity. NEW_TASK|CLEAR_TASK drops the whole back stack, so the user
                // cannot return to the refund screen.
                AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message), () -> {
                    try {
                        // commit() writes the values synchronously, so they are cleared before the
                        // login screen starts.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ((AppCompatActivity) mContext).startActivity(intent);
                        ((AppCompatActivity) mContext).finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The callback type expects a return value, so it returns null.
                    return null;
                });
            } else {
                // This overload gets no callback, so dismissing it leaves the screen open.
                AlertManagerKt.showAlertDialog(mContext, "", error);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Routes every network reply by its tag. The two initiate tags and the "BCYBL" initiate tag
     * open the OTP dialog on success. The two claim tags and the "BCYBL" final tag show the result
     * and finish the activity. Each JSON-bearing branch except the "BCYBL" ones checks isLogout
     * first. Exceptions are logged, and the user sees nothing more.
     */
    @Override
    public void onResult(String response, String tag_json_obj) {
        JSONObject jsonObject = null;
        try {

            // Reply to the "BCIBL" initiate request, whether it came from a tap or a resend.
            if (tag_json_obj.equalsIgnoreCase(Common.RESPONSE_VPA_TRANSACT)) {
                if (response != null) {
                    jsonObject = new JSONObject(response);
                    // When isLogout is "1", the forced-logout dialog is shown and the method
                    // returns, so none of the status handling below runs.
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message), () -> {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ((AppCompatActivity) mContext).startActivity(intent);
                                ((AppCompatActivity) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                        return;
                    }
                    // optString returns "" when the key is absent, so a missing status is treated
                    // as failure and shows responseDesc.
                    String responseStatus = jsonObject.optString("responseStatus");
                    if (responseStatus.equalsIgnoreCase("SU")) {

                        try {
                            // The payload arrives as a JSON string nested inside the reply, so it
                            // is parsed a second time.
                            String payload = jsonObject.optString("payload");
                            //first get randomSeed and Hash value
                            JSONObject payloadJson = new JSONObject(payload);
                            // hash and randomSeed must be stored before the dialog opens, since
                            // refundOTPSend uses them to build the mhotp value.
                            hash = payloadJson.optString("hash");
                            randomSeed = payloadJson.optString("randomSeed");

                            // The dialog is given this adapter as its RefundOTPInterface, so the
                            // entered OTP comes back through refundOTPSend.
                            RefundOTPVerify fragmentDialog = new RefundOTPVerify(this, reqForModule);
                            fragmentDialog.setArguments(new Bundle());
                            fragmentDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else
                        spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, jsonObject.optString("responseDesc"));
                } else {
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, mContext.getString(R.string.something_wrong));
                }

            } else if (tag_json_obj.equalsIgnoreCase(Constants.RESULT_CODE_REFUND_CLAIM)) {

                // Reply to the "BCIBL" final request. After the logout check, responseDesc is
                // shown whatever the status is, and dismissing it always finishes the activity.
                if (response != null) {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message), () -> {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ((AppCompatActivity) mContext).startActivity(intent);
                                ((AppCompatActivity) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                        return;
                    }
                    try {
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDesc"), () -> {
                            try {
                                // "refresh_balance" is committed before finishing, so whichever
                                // screen reads it next finds it already set.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refresh_balance", true).commit();
                                ((AppCompatActivity) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });

                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                } else {
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, mContext.getString(R.string.something_wrong));
                }
            } else if (tag_json_obj.equalsIgnoreCase(Common.RESPONSE_REFUND_FINO)) {
                // Reply to the "FINO"/"FEDERAL" initiate request. It is handled like the "BCIBL"
                // initiate reply, except that no hash material is read from it.
                if (response != null) {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message), () -> {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ((AppCompatActivity) mContext).startActivity(intent);
                                ((AppCompatActivity) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                        return;
                    }

                    // Only "SU" counts as success here; any other status shows responseDesc.
                    String responseStatus = jsonObject.optString("responseStatus");
                    if (responseStatus.equalsIgnoreCase("SU")) {

                        try {
                            RefundOTPVerify fragmentDialog = new RefundOTPVerify(this, reqForModule);
                            fragmentDialog.setArguments(new Bundle());
                            fragmentDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else
                        spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, jsonObject.optString("responseDesc"));
                } else {
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, mContext.getString(R.string.something_wrong));
                }

            } else if (tag_json_obj.equalsIgnoreCase(Constants.RESULT_CODE_REFUND_CLAIM_FINO)) {

                // Reply to the "FINO"/"FEDERAL" final request. As with the "BCIBL" final reply,
                // the description is shown regardless of status, and dismissing it finishes the
                // activity.
                if (response != null) {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message), () -> {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ((AppCompatActivity) mContext).startActivity(intent);
                                ((AppCompatActivity) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                        return;
                    }
                    try {

                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDesc"), () -> {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refresh_balance", true).commit();
                                ((AppCompatActivity) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });


                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                } else {
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, mContext.getString(R.string.something_wrong));
                }
            } else if (tag_json_obj.equalsIgnoreCase(Constants.YBL_RESULT_SENDER_REFUND)) {
                // Reply to the "BCYBL" initiate request. There is no null or isLogout check: a
                // null response throws, and the outer catch logs it.
                jsonObject = new JSONObject(response);
                String responseCode = jsonObject.optString("responseCode");
                String responseStatus = jsonObject.optString("responseStatus");
                // Both "SU" and "S" count as success for this channel.
                if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {

                    try {
                        // requestId must be saved before the dialog opens, because refundOTPSend
                        // sends it with the verification code.
                        requestId = jsonObject.optString("requestId");

                        RefundOTPVerify fragmentDialog = new RefundOTPVerify(this, reqForModule);
                        fragmentDialog.setArguments(new Bundle());
                        fragmentDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else
                    userOtpOut(jsonObject.optString("responseDesc"), responseCode);
            } else if (tag_json_obj.equalsIgnoreCase(Constants.YBL_RESULT_SENDER_FINAL)) {
                // Reply to the "BCYBL" final request. Success ("SU" or "S") shows responseDesc and
                // finishes the activity on dismiss; anything else goes to userOtpOut.
                if (response == null) {
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, mContext.getString(R.string.something_wrong));
                } else {
                    try {
                        jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String responseStatus = jsonObject.optString("responseStatus");
                        if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {
                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDesc"),
                                        () -> {
                                            try {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refresh_balance", true).commit();
                                                ((AppCompatActivity) mContext).finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            return null;
                                        });

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else
                            userOtpOut(jsonObject.optString("responseDesc"), responseCode);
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
     * Returns a value from min to max inclusive. For example, (0, 4) gives nextInt(5) + 0, so 0 to
     * 4. If max < min, nextInt throws, the exception is logged and 0 is returned.
     */
    public int randInt(int min, int max) {
        int randomNum = 0;
        try {
            randomNum = rand.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return randomNum;
    }

    //to hash entered OTP
    public String getHashedString(String value_to_hash) {
        // Returns the lowercase hex SHA-256 of the UTF-8 bytes: 32 bytes give 64 characters. It
        // returns "" if hashing fails, including when the input is null.
        String hash_string = "";
        StringBuffer stringBuffer = null;
        try {
            stringBuffer = new StringBuffer();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(value_to_hash.getBytes(Charset.forName("UTF-8")));
            byte[] hash = digest.digest();
            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 makes each value three hex digits before the leading "1" is cut
                // off, so every byte yields exactly two digits. For example, byte 0x0a gives 10 +
                // 256 = 266, "10a", then "0a".
                stringBuffer.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
            }
            hash_string = stringBuffer.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return hash_string;
    }

    /**
     * Runs `hash` rounds, with i counting down from hash to 1. Each round hashes the current
     * string, splices the hex hash of hashedQuestionData into it at offset i, and hashes the
     * result to give the next string. With hash = 2: round 2 gives sha(h[0..2) + q + h[2..)), then
     * round 1 repeats this with offset 1 on the new value. If hash is 0 or negative, otp is
     * returned unchanged.
     */
    public String getMasterHash(String randomSeed, String otp, int hash) {
        String txnString = otp;
        // The seed is hashed once here, and hashed again inside every round, so the spliced piece
        // is the hash of the seed's hash.
        String hashedQuestionData = getHashedString(randomSeed);
        for (int i = hash; i > 0; i--) {
            System.out.println("-------------------Randomness (" + i + ")------------------");
            String hashedPinData = getHashedString(txnString);
            try {

                // Each hashedPinData is 64 characters, so an offset above 64 makes substring
                // throw. That round's exception is printed, and txnString carries over unchanged
                // to the next i.
                txnString = getHashedString(hashedPinData.substring(0, i) + getHashedString(hashedQuestionData) + hashedPinData.substring(i));
                System.out.println(getHashedString(hashedPinData.substring(0, i) + "," + getHashedString(hashedQuestionData) + "," + hashedPinData.substring(i)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("-------------------Randomness (" + i + ")------------------");
        }

        // The result is a 64-character hex string whenever at least one round succeeded.
        return txnString;
    }

    /**
     * Builds the final refund request for the row at positionRefund, using the fields saved by the
     * claim tap and by onResult. It must only run after a successful initiate reply. Each channel
     * sends the OTP in its own form: "BCIBL" sends the mhotp value, "FINO"/"FEDERAL" a SHA-256
     * hex, and "BCYBL" the plain text.
     */
    @Override
    public void refundOTPSend(String pinData) {
        try {
            CommonUtility.hideKeyboard((AppCompatActivity) mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // A null or unmatched channel on the saved row sends nothing.
        if (mDataList.get(positionRefund).getRemitChannel() != null &&
                mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("BCIBL")) {
            //Claim Refund Final for BCIBL
            try {
                // The pin is hashed once here; getMasterHash then hashes it again as its first
                // step.
                String hashedPinData = getHashedString(pinData);
                CustomDialogNetworkRequest mCustomDialogNetworkRequest =
                        new CustomDialogNetworkRequest(this, mContext);
                HashMap<String, Object> params;
                params = CommonUtility.getBasicUrlParamsJson(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderMobile", senderMobile);
                params.put("ramittanceAmount", amount);
                // Integer.parseInt throws if hash is null, empty or not a number. The catch below
                // then logs the exception, and no request is sent.
                params.put("mhotp", getMasterHash(randomSeed, hashedPinData, Integer.parseInt(hash)));
                params.put("stid", sTransID);
                params.put("tid", transId);
                params.put("reqFrm", remitChaneel);

                mCustomDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "bc/ibl/final/refund/v1",
                        true, params, Constants.RESULT_CODE_REFUND_CLAIM, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (mDataList.get(positionRefund).getRemitChannel() != null &&
                (mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FINO") ||
                        mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FEDERAL"))) {
            //Claim Refund Final for FINO / Federal
            try {
                // reqForModule is set again from the saved row's channel, so the final request
                // carries "FN" or "FB" even if the field changed after the claim tap.
                if (mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FINO"))
                    reqForModule = "FN";
                else if (mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FEDERAL"))
                    reqForModule = "FB";

                CustomDialogNetworkRequest mCustomDialogNetworkRequest =
                        new CustomDialogNetworkRequest(this, mContext);
                HashMap<String, Object> params;
                params = CommonUtility.getBasicUrlParamsJson(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderMobile", senderMobile);
                // This channel receives a single SHA-256 of the OTP, without the seed rounds.
                params.put("otp", getHashedString(pinData));
                params.put("refId", mDataList.get(positionRefund).getSpiceTid());
                params.put("transId", mDataList.get(positionRefund).getTransId());
                params.put("reqForModule", reqForModule);

                // The reply comes back tagged Constants.RESULT_CODE_REFUND_CLAIM_FINO.
                mCustomDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL + "final/sender/refund",
                        true, params, Constants.RESULT_CODE_REFUND_CLAIM_FINO, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (mDataList.get(positionRefund).getRemitChannel() != null &&
                mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("BCYBL")) {
            //Claim Refund Final for Yes Bank
            try {
                // This branch reuses senderMobile, transId and amount as saved earlier; only the
                // remittance id is read from the row.
                HashMap<String, Object> params;
                params = CommonUtility.getBasicUrlParamsJson(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString("ybl_agent_id", ""));
                params.put("clientId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString("client_id", ""));
                params.put("senderMobile", senderMobile);
                // The code goes out as typed, with no hashing; requestId ties it to the earlier
                // initiate reply.
                params.put("verificationCode", pinData);
                params.put("requestId", requestId);
                // The row's remittance id is sent under both "remittanceId" and "remitterId".
                params.put("remittanceId", mDataList.get(positionRefund).getRemittanceId());
                params.put("remitterId", mDataList.get(positionRefund).getRemittanceId());
                params.put("transId", transId);
                params.put("transAmt", amount);
                params.put("yesBankTransId", transId);
                new AEPSNetworkRequestClass(CommonRefundAdapter.this, mContext)
                        .makePostRequestObjetMap(Constants.YBL_RKB_SENDER_REFUND_FINAL,
                                true, params, Constants.YBL_RESULT_SENDER_FINAL, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Sends the initiate request again for the row at positionRefund, with the same channel
     * branches as a claim tap. The reply takes the same tagged path in onResult, so a resend opens
     * a new OTP dialog on success and, for "BCIBL" and "BCYBL", replaces the saved hash material
     * or requestId.
     */
    @Override
    public void refundResendOTP() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Claim Refund Resend", "Clicked", "Claim Refund Resend");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // positionRefund must still point at the row being claimed; the branch is chosen from that
        // row's channel.
        if (mDataList.get(positionRefund).getRemitChannel() != null &&
                mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("BCIBL")) {
            //Claim Refund for BCIBL
            try {
                // Refreshes every field the "BCIBL" final request reads, so it matches the row
                // even if the fields changed since the tap.
                transId = mDataList.get(positionRefund).getTransId();
                sTransID = mDataList.get(positionRefund).getSpiceTid();
                senderMobile = mDataList.get(positionRefund).getSenderMobile();
                amount = mDataList.get(positionRefund).getRemittanceAmount();
                remitChaneel = mDataList.get(positionRefund).getRemitChannel();

                CustomDialogNetworkRequest mCustomDialogNetworkRequest =
                        new CustomDialogNetworkRequest(this, mContext);
                HashMap<String, Object> params;
                params = CommonUtility.getBasicUrlParamsJson(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderMobile", senderMobile);
                // "RESEND" asks the server to send the OTP again rather than start a new one with
                // "GENERATE".
                params.put("rt", "RESEND");
                params.put("stid", sTransID);
                params.put("tid", transId);
                params.put("reqFrm", remitChaneel);

                mCustomDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "bc/ibl/refund/init",
                        true, params, Common.RESPONSE_VPA_TRANSACT, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (mDataList.get(positionRefund).getRemitChannel() != null &&
                (mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FINO") ||
                        mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FEDERAL"))) {
            //Claim Refund for FINO / Federal
            try {
                // reqForModule is set again from the channel so that the repeated request carries
                // "FN" or "FB".
                if (mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FINO"))
                    reqForModule = "FN";
                else if (mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("FEDERAL"))
                    reqForModule = "FB";
                transId = mDataList.get(positionRefund).getTransId();
                senderMobile = mDataList.get(positionRefund).getSenderMobile();
                CustomDialogNetworkRequest mCustomDialogNetworkRequest =
                        new CustomDialogNetworkRequest(this, mContext);
                HashMap<String, Object> params;
                params = CommonUtility.getBasicUrlParamsJson(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderMobile", senderMobile);
                // "RESEND" goes to the same endpoint and tag as the first "SEND".
                params.put("requestType", "RESEND");
                params.put("refId", mDataList.get(positionRefund).getSpiceTid());
                params.put("transId", mDataList.get(positionRefund).getTransId());
                params.put("reqForModule", reqForModule);

                mCustomDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL + "refund/initiate/fd",
                        true, params, Common.RESPONSE_REFUND_FINO, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (mDataList.get(positionRefund).getRemitChannel() != null &&
                mDataList.get(positionRefund).getRemitChannel().equalsIgnoreCase("BCYBL")) {
            //Claim Refund for Yes Bank
            try {
                // Builds the same request as the tap's "BCYBL" branch, re-reading transId and
                // amount from the saved row. senderMobile is not re-read here.
                HashMap<String, Object> params;
                params = CommonUtility.getBasicUrlParamsJson(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString("ybl_agent_id", ""));
                params.put("clientId", PreferenceManager.getDefaultSharedPreferences
                        (mContext).getString("client_id", ""));
                // senderMobile still holds the value saved by the last claim tap.
                params.put("senderMobile", senderMobile);
                params.put("senderId", mDataList.get(positionRefund).getSenderId());
                params.put("remitterId", mDataList.get(positionRefund).getRemittanceId());
                transId = mDataList.get(positionRefund).getTransId();
                params.put("transId", transId);
                amount = mDataList.get(positionRefund).getRemittanceAmount();
                params.put("transAmt", amount);
                params.put("yesBankTransId", transId);

                new AEPSNetworkRequestClass(CommonRefundAdapter.this, mContext)
                        .makePostRequestObjetMap(Constants.YBL_RKB_SENDER_REFUND_AMOUNT, true, params, Constants.YBL_RESULT_SENDER_REFUND, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Static accessors that read or replace an adapter instance's claim fields from outside.
     * Changing them while a claim is open changes what the final request sends.
     */
    public static String getAmount(CommonRefundAdapter commonRefundAdapter) {
        return commonRefundAdapter.amount;
    }

    public static void setAmount(CommonRefundAdapter commonRefundAdapter, String amount) {
        commonRefundAdapter.amount = amount;
    }

    public static void setRemitChaneel(CommonRefundAdapter commonRefundAdapter, String remitChaneel) {
        commonRefundAdapter.remitChaneel = remitChaneel;
    }

    public static void setSTransID(CommonRefundAdapter commonRefundAdapter, String sTransID) {
        commonRefundAdapter.sTransID = sTransID;
    }

    /**
     * Changing positionRefund switches which row, and so which channel, the OTP callbacks act on.
     */
    public static int getPositionRefund(CommonRefundAdapter commonRefundAdapter) {
        return commonRefundAdapter.positionRefund;
    }

    public static void setPositionRefund(CommonRefundAdapter commonRefundAdapter, int positionRefund) {
        commonRefundAdapter.positionRefund = positionRefund;
    }

    /**
     * Returns the current module value, which may be "FN" or "FB" after a "FINO"/"FEDERAL" claim
     * rather than the constructor's value.
     */
    public static String getReqForModule(CommonRefundAdapter commonRefundAdapter) {
        return commonRefundAdapter.reqForModule;
    }

    /**
     * The value set here is what the next RefundOTPVerify receives. A later "FINO"/"FEDERAL" claim
     * or resend overwrites it.
     */
    public static void setReqForModule(CommonRefundAdapter commonRefundAdapter, String reqForModule) {
        commonRefundAdapter.reqForModule = reqForModule;
    }
}
