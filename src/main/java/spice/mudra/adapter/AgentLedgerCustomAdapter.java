/*
 * Shows a list of TransLedger records as ledger rows. Each row has the sender mobile, the IFSC
 * with its remit mode, the beneficiary account, transaction id, date and time, amount, running
 * balance, remarks and a debit or credit badge. getView inflates transaction_list_item only when
 * it gets no recycled row, caches the child views in a ViewHolderItem tag, then fills them from
 * the record at that position. A copy icon puts the transaction id on the clipboard and shows a
 * toast. Exceptions during binding and on click are logged to Crashlytics instead of being thrown.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.model.TransLedger;

public class AgentLedgerCustomAdapter extends BaseAdapter {

    Context mContext;
    /**
     * The caller's list is kept as given, so its size and contents at draw time decide what
     * getCount and getView see.
     */
    List<TransLedger> mDataList;


    public AgentLedgerCustomAdapter(Context mContext, List<TransLedger> transLedger) {
        this.mContext = mContext;
        this.mDataList = transLedger;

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
        // Every row reports id 0, so only positions tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View cnvtView, ViewGroup prnt) {
        try {

            ViewHolderItem mViewHolder;
            if (cnvtView == null) {
                LayoutInflater inflater = ((Activity) mContext)
                        .getLayoutInflater();
                cnvtView = inflater.inflate(R.layout.transaction_list_item,
                        prnt, false);
                mViewHolder = new ViewHolderItem();
                mViewHolder.mobile = cnvtView.findViewById(R.id.mobile);
                mViewHolder.accntIfsc = cnvtView.findViewById(R.id.accnt_ifsc);
                mViewHolder.transId = cnvtView.findViewById(R.id.trsns_id);
                mViewHolder.dateTime = cnvtView.findViewById(R.id.date_time);
                mViewHolder.amount = cnvtView.findViewById(R.id.amount);
                mViewHolder.runingBalance = cnvtView.findViewById(R.id.running_balance);
                mViewHolder.remarks = cnvtView.findViewById(R.id.remarks);
                mViewHolder.accNo = cnvtView.findViewById(R.id.accnt_no);
                mViewHolder.creditDebittext = cnvtView.findViewById(R.id.credit_debt_text);
                mViewHolder.ivCopy = cnvtView.findViewById(R.id.ivCopy);
                mViewHolder.backCreditDebit = cnvtView.findViewById(R.id.colour_back_cred_debt);

                cnvtView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolderItem) cnvtView.getTag();
            }

            mViewHolder.mobile.setText(mDataList.get(position).getSenderMobile());
            // Shows the IFSC followed by the remit mode in brackets. For example, IFSC ABCD0001234
            // with mode IMPS gives ABCD0001234 (IMPS). A null field is concatenated as the text
            // null.
            mViewHolder.accntIfsc.setText(mDataList.get(position).getBankIfsc() + " (" + mDataList.get(position).getRemittMode() + ")");
            // A comma is added after the account number, so 1234 appears as "1234,".
            mViewHolder.accNo.setText(mDataList.get(position).getBeneAccNo() + ",");
            mViewHolder.transId.setText(mContext.getString(R.string.trans_id) + mDataList.get(position).getTransId());
            // The at string sits between the date and the time with one space added after it, so
            // any space before it must come from the resource.
            mViewHolder.dateTime.setText(mDataList.get(position).getDate() + mContext.getString(R.string.at) + " " + mDataList.get(position).getTime());
            mViewHolder.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getTransAmount());
            mViewHolder.remarks.setText(mDataList.get(position).getRemarks());
            // Unlike the amount, the running balance gets a leading space before the currency
            // string.
            mViewHolder.runingBalance.setText(" " + mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRunningBal());

            // Only an exact case-insensitive "DEBIT" gets debit styling; every other value,
            // including an empty or null one, is shown as credit.
            if ("DEBIT".equalsIgnoreCase(mDataList.get(position).getTransType())) {
                mViewHolder.backCreditDebit.setBackgroundResource(R.drawable.debit_backgroun);
                mViewHolder.creditDebittext.setText(R.string.debit);
            } else {
                mViewHolder.backCreditDebit.setBackgroundResource(R.drawable.credit_background);
                mViewHolder.creditDebittext.setText(R.string.credit);
            }

            // Visibility is set on every bind, so the icon also shows on a recycled row.
            mViewHolder.ivCopy.setVisibility(View.VISIBLE);

            try {
                // The listener is replaced on every bind and captures this call's position, so a
                // recycled row copies the id of the record it now shows.
                mViewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The id is read from the list when the icon is clicked, so if the
                            // list changed after binding, the id now at that position is copied.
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
        } catch (Exception e) {
            // Any failure while binding is only logged, and the view is still returned with
            // whatever was filled in before the failure.
            Crashlytics.logException(e);
        }
        return cnvtView;
    }

    /**
     * Holds the row's child views; they are looked up once per inflated row and reused through the
     * tag.
     */
    public static class ViewHolderItem {
        public ImageView ivCopy;
        public RelativeLayout imvBank;
        TextView mobile;
        TextView accntIfsc;
        TextView transId;
        TextView dateTime;
        TextView amount;
        TextView accNo;
        TextView remarks;
        TextView runingBalance;
        TextView creditDebittext;
        FrameLayout backCreditDebit;

    }
}
