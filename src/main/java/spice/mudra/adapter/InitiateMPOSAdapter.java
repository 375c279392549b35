/*
 * A list adapter for MPOS transactions in which each row carries an initiate button. Tapping the
 * button posts a transfer-init request built from that row's id and amount. The reply comes back
 * to this same adapter through onResult, because the adapter is the VolleyResponse passed to its
 * network request. On success, onResult refreshes the balance through the hosting context, shows
 * the server message and, once the dialog is closed, asks the fragment to reload its list. A
 * logout code instead clears stored login values and restarts at the login screen. The context
 * must be an Activity that implements BalanceUpdate, and an AppCompatActivity for the logout path.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.LoginActivity;
import spice.mudra.ekycmodels.MPOSTransDtl;
import spice.mudra.fragment.MPOSInitiateFragment;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class InitiateMPOSAdapter extends BaseAdapter implements VolleyResponse {

    Context mContext;
    List<MPOSTransDtl> mDataList;
    BalanceUpdate updateBal;
    MPOSInitiateFragment fragment;
    CustomDialogNetworkRequest request;

    public InitiateMPOSAdapter(Context context, List<MPOSTransDtl> transDtl, MPOSInitiateFragment fragment) {

        this.mContext = context;
        this.mDataList = transDtl;
        this.fragment = fragment;
        // This cast runs once, in the constructor, so a context that does not implement
        // BalanceUpdate fails here with a ClassCastException rather than later.
        updateBal = (BalanceUpdate) context;
        // Replies to every request made through this object are delivered to this adapter's
        // onResult.
        request = new CustomDialogNetworkRequest(this,  context);
    }

    /**
     * Starts from the common AEPS base parameters and adds the auth token and the agent id from
     * default preferences, or an empty string if none is stored. It also adds the row values
     * passed in, then posts them; the outcome is handled only in onResult.
     */
    private void hitAgentLedgerListService( String rrn, String transAmt){
        try {
            HashMap<String, String> urlParams = CommonUtility.getBasicUrlParamsAEPS(mContext, "");

            urlParams.put("token", (spice.mudra.utils.CommonUtility.getAuth()));
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
            urlParams.put("transId",  rrn);
            urlParams.put("transAmt",  transAmt);

            // The urlType given here is RESULT_SENDER_LEDGER, but onResult reads only the response
            // body and never this type.
            request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/bank/tf/init", true, urlParams, Constants.RESULT_SENDER_LEDGER, "");
        }catch (Exception e){

        }
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null; its current size is read on every
        // call.
        return mDataList.size();
    }

    @Override
    public Object getItem(int pos) {
        return mDataList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        try {
            ViewHolderItem holder;

            // A null view means no row is available for reuse, so one is inflated and its child
            // views are looked up once and stored in a holder.
            if (view == null) {

                view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.mpos_transaction_item, parent, false);

                //To minimize the display of previous result, because of its recycling property
                holder = new ViewHolderItem();

                holder.mobile = (TextView) view.findViewById(R.id.mobile);
                holder.accntIfsc = (TextView) view.findViewById(R.id.accnt_ifsc);
                holder.transId = (TextView) view.findViewById(R.id.trsns_id);
                holder.dateTime = (TextView) view.findViewById(R.id.date_time);
                holder.comm_chrg = (TextView) view.findViewById(R.id.comm_chrg);
                holder.amount = (TextView) view.findViewById(R.id.amount);
                holder.initiate = (TextView) view.findViewById(R.id.initiate);
                // Visibility is set only when the row is inflated; rows reused later keep the
                // state they already have.
                holder.initiate.setVisibility(View.VISIBLE);
                holder.runingBalance = (TextView) view.findViewById(R.id.running_balance);
                holder.remarks = (TextView) view.findViewById(R.id.remarks);
                holder.accNo = (TextView) view.findViewById(R.id.accnt_no);
                holder.accntIfscBverlay = (LinearLayout) view.findViewById(R.id.accnt_ifsc_overlay);
                holder.terminal_id = (TextView) view.findViewById(R.id.terminal_id);
                holder.creditDebittext = (TextView) view.findViewById(R.id.credit_debt_text);
                holder.backCreditDebit = (FrameLayout) view.findViewById(R.id.colour_back_cred_debt);
                holder.colour_back_comm = (FrameLayout) view.findViewById(R.id.colour_back_comm);
                view.setTag(holder);

            } else {
                // A reused row gets back the holder that was stored in its tag when it was
                // inflated.
                holder = (ViewHolderItem) view.getTag();
            }

            // The row's stId is both shown here and sent as transId when initiate is tapped.
            holder.accntIfsc.setText(mDataList.get(position).getStId());
            holder.terminal_id.setText(mDataList.get(position).getTid());
            holder.accNo.setText(mContext.getResources().getString(R.string.trans_id));
            // The parts are joined with no added spaces, so any spacing comes from the "at" string
            // resource itself.
            holder.dateTime.setText(mDataList.get(position).getDate() + mContext.getResources().getString(R.string.at) + mDataList.get(position).getTime());
            holder.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getAmount());
            holder.remarks.setText(mDataList.get(position).getTxnStatus());
            // The listener is replaced on every bind, so a reused row sends the data for the
            // position it now shows, not the one it showed before.
            holder.initiate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // String.valueOf turns the amount into its string form before it is sent as
                    // transAmt.
                    hitAgentLedgerListService(mDataList.get(position).getStId(),String.valueOf(mDataList.get(position).getAmount()));
                }
            });

            // A null comm/charge type is shown as commission, so the row is still filled in full.
            if ("CHRG".equalsIgnoreCase(mDataList.get(position).getCommChgType())) {
                holder.comm_chrg.setText(mContext.getResources().getString(R.string.charge));
                holder.runingBalance.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
            } else {
                holder.comm_chrg.setText(mContext.getResources().getString(R.string.commision));
                holder.runingBalance.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }

            // The commission or charge amount goes into the running-balance view, in the colour
            // chosen just above.
            holder.runingBalance.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getCommChgAmt());
            holder.creditDebittext.setText(mDataList.get(position).getCardType() + mContext.getString(R.string.card));
        }catch (Exception e){

        }


        return view;
    }

    @Override
    public void onResult(String response, String urlType) {
        try{
            JSONObject object = new JSONObject(response);
            // optString returns an empty string when the key is missing, so a reply without a
            // status falls through to the logout check and then to the plain alert.
            if (object.optString("responseStatus").equalsIgnoreCase("SU")) {
                try {
                    // The balance is refreshed before the dialog appears, not after the user
                    // closes it.
                    updateBal.updateBalance(true);
                    AlertManagerKt.showAlertDialog(mContext, "", object.optString("responseDesc"), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            try {
                                // The list is reloaded only after the user dismisses the success
                                // dialog.
                                fragment.hitAgentLedgerListService(0,false,true);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else if (object.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.logout_message),
                            () -> {
                                try {
                                    // Both values are written as empty strings and committed one
                                    // after the other, before the login screen is started.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    // NEW_TASK together with CLEAR_TASK removes the existing
                                    // activities, so Back cannot return to this screen after
                                    // logout.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    mContext.startActivity(intent);
                                    ((AppCompatActivity) mContext).finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            }
                    );
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // Any other reply shows its responseDesc, or an empty message if that key is
                // absent.
                AlertManagerKt.showAlertDialog(mContext, "", object.optString("responseDesc"));

            }
        }catch (Exception e) {
        }
    }

    /**
     * Caches a row's child views so that reused rows skip the findViewById lookups.
     */
    public class ViewHolderItem {

        TextView mobile, accntIfsc, transId, dateTime, comm_chrg, amount, runingBalance, remarks, accNo, terminal_id, initiate;
        TextView creditDebittext;
        FrameLayout backCreditDebit, colour_back_comm;
        LinearLayout accntIfscBverlay;
    }
}
