/*
 * Fills a list with one row per IBL ledger entry, showing beneficiary name, IFSC, account number,
 * transaction id with remittance mode, date, amount and status. Rows are recycled through a holder
 * kept in each view's tag, so child views are looked up only when a view is first inflated. Each
 * bind picks a random coloured circle for the bank icon, shows or hides the refund line, colours
 * the status and wires a copy button that puts the transaction id on the clipboard. Any exception
 * while binding is logged, and whatever view exists is returned.
 */
package spice.mudra.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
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

import spice.mudra.model.IBLLedger;

/**
 * List adapter that displays IBL ledger remittance entries
 * */

public class IBLLedgerAdapter extends BaseAdapter {

    /**
     * Backing list, kept without copying; row positions index straight into it.
     */
    List<IBLLedger> mDataList;
    Context mContext;
    private String mReqForModule ="";
    /**
     * Backgrounds for the bank icon; getView calls randInt(0, 4), which picks one of these five,
     * so that range must match the array length.
     */
    public int[] randIntArray = {
            R.drawable.circle_image_view_red,
            R.drawable.circle_image_view_blue,
            R.drawable.circle_image_view_brown,
            R.drawable.circle_image_view_orange,
            R.drawable.circle_image_view_purple
    };
    /**
     * Single generator reused for every colour pick.
     */
    Random rand;
    String senderMobile = "";
    String transId = "";
    String refId = "";

    /**
     * The context must be an Activity, since getView casts it to reach its layout inflater.
     */
    public IBLLedgerAdapter(Context context, List<IBLLedger> transLedger, String requestForModule){
        this.mContext = context;
        this.mDataList = transLedger;
        rand = new Random();
        mReqForModule = requestForModule;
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
        // Rows do not get distinct ids; every position returns 0.
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FederalLedgerAdapter.ViewHolderItem viewHolderItem;
        try {
            // A new view is inflated and its child views are looked up once; a recycled view
            // reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.redunf_ledger_item, parent, false);
                viewHolderItem = new FederalLedgerAdapter.ViewHolderItem();

                viewHolderItem.mobile = (TextView) convertView.findViewById(R.id.mobile);
                viewHolderItem.accntIfsc = (TextView) convertView.findViewById(R.id.accnt_ifsc);
                viewHolderItem.transId = (TextView) convertView.findViewById(R.id.trsns_id);
                viewHolderItem.dateTime = (TextView) convertView.findViewById(R.id.date_time);
                viewHolderItem.amount = (TextView) convertView.findViewById(R.id.amount);
                viewHolderItem.txtClaimRefund = (TextView) convertView.findViewById(R.id.txtClaimRefund);
                viewHolderItem.runingBalance = (TextView) convertView.findViewById(R.id.running_balance);
                viewHolderItem.viewRefund = convertView.findViewById(R.id.viewRefund);
                viewHolderItem.refundDateTime = (TextView) convertView.findViewById(R.id.refundDateTime);
                viewHolderItem.remarks = (TextView) convertView.findViewById(R.id.remarks);
                viewHolderItem.accNo = (TextView) convertView.findViewById(R.id.accnt_no);
                viewHolderItem.ivCopy = (ImageView) convertView.findViewById(R.id.ivCopy);
                viewHolderItem.accntIfscBverlay = (LinearLayout) convertView.findViewById(R.id.accnt_ifsc_overlay);
                viewHolderItem.imv_bank = (RelativeLayout) convertView.findViewById(R.id.imv_bank);
                viewHolderItem.creditDebittext = (TextView) convertView.findViewById(R.id.credit_debt_text);
                viewHolderItem.backCreditDebit = (FrameLayout) convertView.findViewById(R.id.colour_back_cred_debt);

                convertView.setTag(viewHolderItem);
            } else {
                viewHolderItem = (FederalLedgerAdapter.ViewHolderItem) convertView.getTag();
            }

            try {
                // A colour is drawn again on every bind, so the same row can change colour as it
                // scrolls back into view.
                viewHolderItem.imv_bank.setBackgroundResource(randIntArray[randInt(0, 4)]);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            viewHolderItem.mobile.setText(mContext.getString(R.string.sent_to) + " " + mDataList.get(position).getBeneName());
            viewHolderItem.accntIfsc.setText(mDataList.get(position).getBankIfsc());
            viewHolderItem.accNo.setText(mDataList.get(position).getBeneAccountNo());

            // The line reads as the label, the id, then the mode in brackets: id 123 with mode
            // IMPS gives the label followed by "123 (IMPS)".
            viewHolderItem.transId.setText(mContext.getResources().getString(R.string.trans_id) + mDataList.get(position).getBeneTid()+" ("+mDataList.get(position).getRemittanceMode()+")");
            viewHolderItem.dateTime.setText(mDataList.get(position).getTranData());
            // The amount follows the currency string with no space between them.
            viewHolderItem.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRemittanceAmt());
            viewHolderItem.remarks.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRemittanceAmt());

            // A null value, an empty value or "-" all mean there is no refund, and the refund row
            // is hidden.
            if(mDataList.get(position).getRefundDateTime() == null || mDataList.get(position).getRefundDateTime().equalsIgnoreCase("") || mDataList.get(position).getRefundDateTime().equalsIgnoreCase("-")) {
                viewHolderItem.viewRefund.setVisibility(View.GONE);
                viewHolderItem.refundDateTime.setVisibility(View.GONE);
            }else {
                viewHolderItem.viewRefund.setVisibility(View.VISIBLE);
                viewHolderItem.refundDateTime.setVisibility(View.VISIBLE);
                // The refund date is shown after a fixed "Refund: " label.
                viewHolderItem.refundDateTime.setText("Refund: " + mDataList.get(position).getRefundDateTime());
            }

            // Clears any background a recycled status view still carries before it is styled.
            viewHolderItem.txtClaimRefund.setBackgroundResource(0);
            // Comparing from the constant means a null status takes the non-success colour instead
            // of throwing, and SUCCESS matches in any letter case.
            if("SUCCESS".equalsIgnoreCase(mDataList.get(position).getRemittanceStatus())){
                viewHolderItem.txtClaimRefund.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                viewHolderItem.txtClaimRefund.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
            }

            viewHolderItem.txtClaimRefund.setText(mDataList.get(position).getRemittanceStatus());

            viewHolderItem.ivCopy.setVisibility(View.VISIBLE);
            // The listener captures this bind's position and is replaced on every bind, so a
            // recycled row copies the id of the entry it now shows.
            viewHolderItem.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the text-only clipboard call, then confirms with a long toast.
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(mDataList.get(position).getBeneTid());
                    Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return convertView;
    }

    /**
     * Gives a random int from min to max, both included: for min 0 and max 4, nextInt(5) returns 0
     * to 4 and adding 0 keeps that range. If max is below min, nextInt throws; the exception is
     * logged and 0 is returned.
     */
    public int randInt(int min, int max) {
        int randomNum=0;
        try {
            // nextInt is normally exclusive of the top value,
            // so add 1 to make it inclusive
            randomNum = rand.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return randomNum;
    }

    /**
     * Cached child views for one ledger row.
     */
    public static class ViewHolderItem {
        TextView accNo;
        TextView accntIfsc;
        LinearLayout accntIfscBverlay;
        TextView amount;
        FrameLayout backCreditDebit;
        TextView creditDebittext;
        TextView dateTime;
        RelativeLayout imv_bank;
        ImageView ivCopy;
        TextView mobile;
        TextView refundDateTime;
        TextView remarks;
        TextView runingBalance;
        TextView transId;
        TextView txtClaimRefund;
        View viewRefund;
    }
}
