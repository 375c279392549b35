/*
 * Shows money transfer ledger entries in a ListView, one row per TransLedgerFederal in the list
 * passed to the constructor. getView inflates a row only when no recycled view is given, caches
 * its child views in a ViewHolderItem stored as the view's tag, and then rebinds the shown fields
 * on every call, so a recycled row does not keep text from its previous item. Each bind also picks
 * a random circle background through randInt, resets and colours the status text, and wires a copy
 * icon that puts the item's transaction id on the clipboard. Exceptions while building or binding
 * a row are logged to Crashlytics instead of being thrown.
 */
package spice.mudra.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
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

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;
import java.util.Random;

import spice.mudra.model.TransLedgerFederal;

public class FederalLedgerAdapter extends BaseAdapter {
    Context mContext;
    List<TransLedgerFederal> mDataList;
    private String mReqForModule = "";
    String senderMobile = "";
    String transId = "";
    String refId = "";
    /**
     * Indexed by randInt(0, 4), so the upper bound has to track the array length; adding a sixth
     * drawable without raising the bound means it is never picked.
     */
    public int[] randIntArray = {R.drawable.circle_image_view_red, R.drawable.circle_image_view_blue, R.drawable.circle_image_view_brown, R.drawable.circle_image_view_orange, R.drawable.circle_image_view_purple};
    Random rand;

    /**
     * Stores the given list itself, not a copy, so changes made to it show after the adapter is
     * told the data changed; reqForModule is only kept in a field.
     */
    public FederalLedgerAdapter(Context context, List<TransLedgerFederal> transLedger, String reqForModule) {
        mContext = context;
        mDataList = transLedger;
        rand = new Random();
        this.mReqForModule = reqForModule;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Every row reports id 0, so ids do not tell items apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolderItem viewHolder = null;
        try {
            if (view == null) {
                // The context must be an Activity; any other context makes this cast throw, the
                // outer catch logs it, and the view is returned as passed, which is null when
                // nothing was recycled.
                final LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
                view = layoutInflater.inflate(R.layout.redunf_ledger_item, parent, false);
                viewHolder = new ViewHolderItem();
                viewHolder.mobile = view.findViewById(R.id.mobile);
                viewHolder.accntIfsc = view.findViewById(R.id.accnt_ifsc);
                viewHolder.transId = view.findViewById(R.id.trsns_id);
                viewHolder.dateTime = view.findViewById(R.id.date_time);
                viewHolder.amount = view.findViewById(R.id.amount);
                viewHolder.txtClaimRefund = view.findViewById(R.id.txtClaimRefund);
                viewHolder.runingBalance = view.findViewById(R.id.running_balance);
                viewHolder.viewRefund = view.findViewById(R.id.viewRefund);
                viewHolder.refundDateTime = view.findViewById(R.id.refundDateTime);
                viewHolder.remarks = view.findViewById(R.id.remarks);
                viewHolder.accNo = view.findViewById(R.id.accnt_no);
                viewHolder.ivCopy = view.findViewById(R.id.ivCopy);
                viewHolder.accntIfscBverlay = view.findViewById(R.id.accnt_ifsc_overlay);
                viewHolder.imv_bank = view.findViewById(R.id.imv_bank);
                viewHolder.creditDebittext = view.findViewById(R.id.credit_debt_text);
                viewHolder.backCreditDebit = view.findViewById(R.id.colour_back_cred_debt);
                view.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolderItem) view.getTag();
            }
            try {
                // The colour is drawn again on every bind, so one item can show a different circle
                // after scrolling; a failure here is logged without stopping the rest of the row.
                viewHolder.imv_bank.setBackgroundResource(randIntArray[randInt(0, 4)]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            viewHolder.mobile.setText(mContext.getString(R.string.sent_to) + " " + mDataList.get(position).getBeneName());
            viewHolder.accntIfsc.setText(mDataList.get(position).getBankIfsc());
            viewHolder.accNo.setText(mDataList.get(position).getBeneAccountNo());
            // Joins the localized prefix, the transaction id and the mode in brackets, so id 123
            // with mode M gives the prefix followed by "123 (M)"; a null value shows as the text
            // "null".
            viewHolder.transId.setText(mContext.getResources().getString(R.string.trans_id) + mDataList.get(position).getTransId() + " (" + mDataList.get(position).getRemittMode() + ")");
            viewHolder.dateTime.setText(mDataList.get(position).getDate());
            viewHolder.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRemittanceAmount());
            viewHolder.remarks.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRemittanceAmount());
            // A null value, "" and "-" all mean no refund.
            if (mDataList.get(position).getRefundDate() != null && !mDataList.get(position).getRefundDate().equalsIgnoreCase("") && !mDataList.get(position).getRefundDate().equalsIgnoreCase("-")) {
                // Both the refund divider and its text are set in each branch because a recycled
                // row may carry the opposite visibility from its last item.
                viewHolder.viewRefund.setVisibility(View.VISIBLE);
                viewHolder.refundDateTime.setVisibility(View.VISIBLE);
                viewHolder.refundDateTime.setText("Refund: " + mDataList.get(position).getRefundDate());
            } else {
                viewHolder.viewRefund.setVisibility(View.GONE);
                viewHolder.refundDateTime.setVisibility(View.GONE);
            }
            // Clears any background on the status text so a recycled row does not show one left
            // from before.
            viewHolder.txtClaimRefund.setBackgroundResource(0);
            // Only an exact case-insensitive "SUCCESS" gets the primary colour; any other status,
            // including empty or null, uses the other colour.
            if ("SUCCESS".equalsIgnoreCase(mDataList.get(position).getRemittanceStatus())) {
                viewHolder.txtClaimRefund.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                viewHolder.txtClaimRefund.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
            }

            viewHolder.txtClaimRefund.setText(mDataList.get(position).getRemittanceStatus());
            viewHolder.ivCopy.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on each bind and captures this call's position,
            // so a recycled row copies the id of the item it now shows.
            viewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is placed on the system clipboard as returned by the item, and the
                    // long toast confirms the copy.
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(mDataList.get(position).getTransId());
                    Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        return view;
    }

    /**
     * Returns a uniform integer from min to max inclusive as nextInt(max - min + 1) + min, so
     * randInt(0, 4) calls nextInt(5) and yields 0 to 4. If nextInt throws, as when max is below
     * min and the bound is not positive, the error is logged and 0 is returned.
     */
    public int randInt(int min, int max) {
        int randomNum = 0;
        try {
            randomNum = rand.nextInt((max - min) + 1) + min;
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return randomNum;
    }


    /**
     * Keeps child views found once at inflation so rebinding a recycled row skips the findViewById
     * lookups.
     */
    public static class ViewHolderItem {
        TextView transId;
        TextView dateTime;
        TextView mobile;
        TextView amount, runingBalance;
        TextView remarks, refundDateTime;
        TextView accntIfsc, accNo;
        LinearLayout accntIfscBverlay;
        ImageView ivCopy;
        TextView creditDebittext, txtClaimRefund;
        FrameLayout backCreditDebit;
        RelativeLayout imv_bank;
        View viewRefund;
    }
}
