/*
 * Fills ListView rows from a list of UPITransDetail records using the trans_item layout. Each row
 * shows a fixed VPA label, the transaction id under a transId label, the date and time, the
 * amount, the payer VPA, and the status, coloured by whether it equals "Success". Each new row
 * gets a ViewHolderItem, stored as the view's tag, so a recycled row skips the lookups. Every text
 * set on one bind is set again on the next, so no recycled row keeps an earlier entry's values.
 * Any exception while filling a row is logged to Crashlytics.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.model.UPITransDetail;

public class UPIAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Must not be null: getCount calls size() outside any try block.
     */
    List<UPITransDetail> mDataList;

    public UPIAdapter(Context context, List<UPITransDetail> transDtl) {
        mContext = context;
        mDataList = transDtl;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        try {
            ViewHolderItem mViewHolderItem = null;
            if (convertView == null) {
                // The context is cast to Activity to reach its layout inflater; any other Context
                // fails here, and the failure is logged.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.trans_item, viewGroup, false);
                mViewHolderItem = new ViewHolderItem();
                mViewHolderItem.mobile = (TextView) convertView.findViewById(R.id.mobile);
                mViewHolderItem.accntIfsc = (TextView) convertView.findViewById(R.id.accnt_ifsc);
                mViewHolderItem.transId = (TextView) convertView.findViewById(R.id.trsns_id);
                mViewHolderItem.dateTime = (TextView) convertView.findViewById(R.id.date_time);
                mViewHolderItem.comm_chrg = (TextView) convertView.findViewById(R.id.comm_chrg);
                mViewHolderItem.terminal = (TextView) convertView.findViewById(R.id.terminal);
                mViewHolderItem.amount = (TextView) convertView.findViewById(R.id.amount);
                mViewHolderItem.runingBalance = (TextView) convertView.findViewById(R.id.running_balance);
                mViewHolderItem.remarks = (TextView) convertView.findViewById(R.id.remarks);
                mViewHolderItem.accNo = (TextView) convertView.findViewById(R.id.accnt_no);
                mViewHolderItem.initiate = (TextView) convertView.findViewById(R.id.initiate);
                mViewHolderItem.accntIfscBverlay = (LinearLayout) convertView.findViewById(R.id.accnt_ifsc_overlay);
                mViewHolderItem.terminal_id = (TextView) convertView.findViewById(R.id.terminal_id);
                mViewHolderItem.creditDebittext = (TextView) convertView.findViewById(R.id.credit_debt_text);
                mViewHolderItem.backCreditDebit = (FrameLayout) convertView.findViewById(R.id.colour_back_cred_debt);
                mViewHolderItem.colour_back_comm = (FrameLayout) convertView.findViewById(R.id.colour_back_comm);
                convertView.setTag(mViewHolderItem);

            } else {
                mViewHolderItem = (UPIAdapter.ViewHolderItem) convertView.getTag();
            }

            // The fixed labels are written on every bind, not just at inflation, along with the
            // per-entry values.
            mViewHolderItem.terminal.setText(R.string.vpa_trans);

            // The transaction id goes into the view named for account and IFSC, and the label
            // beside it is the transId string.
            mViewHolderItem.accntIfsc.setText(mDataList.get(position).getTxnId());

            mViewHolderItem.accNo.setText(mContext.getResources().getString(R.string.transId));

            mViewHolderItem.dateTime.setText(mDataList.get(position).getLogDateTime());
            // The Rs string is prefixed to the raw amount, so "250" shows as the Rs prefix
            // followed by 250.
            mViewHolderItem.amount.setText(mContext.getResources().getString(R.string.Rs) +
                    mDataList.get(position).getTxnAmount());

            mViewHolderItem.terminal_id.setText(mDataList.get(position).getPayerVPA());
            // The commission and running-balance texts are cleared on each bind, so a recycled row
            // shows nothing there.
            mViewHolderItem.comm_chrg.setText("");
            // The running-balance colour is set on every bind, even though its text is emptied
            // below.
            mViewHolderItem.runingBalance.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
            // Any status other than "Success", compared without regard to case, including failed
            // or pending, gets the credit_text_background colour. A null status is treated as not
            // successful.
            if ("Success".equalsIgnoreCase(mDataList.get(position).getStatus())) {
                mViewHolderItem.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                mViewHolderItem.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
            }

            mViewHolderItem.runingBalance.setText("");

            // The status text is shown exactly as received, so its case may differ from the
            // "Success" it was compared with.
            mViewHolderItem.creditDebittext.setText(mDataList.get(position).getStatus());
        } catch (Exception e) {
            // On an exception, the row keeps whatever was set before it, possibly values left from
            // a recycled entry.
            Crashlytics.logException(e);
        }
        return convertView;
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its UPIAdapter.
     */
    public class ViewHolderItem {
        TextView mobile;
        TextView accntIfsc;
        TextView transId;
        TextView comm_chrg;
        TextView dateTime;
        TextView terminal;
        TextView amount;
        TextView runingBalance;
        TextView remarks;
        TextView accNo;
        TextView initiate;
        LinearLayout accntIfscBverlay;
        FrameLayout backCreditDebit;
        TextView terminal_id;
        TextView creditDebittext;
        FrameLayout colour_back_comm;
    }

}
