/*
 * Lists ATM transaction history entries of type ListFino in a ListView. getView inflates and
 * caches the row's views in a ViewHolderItem tag only when no recycled view is given, then on
 * every call fills the mobile number, client reference id, RRN, log time, display message and
 * service description, hides the IFSC, account and bottom sections, and sets a status badge and
 * the amount. The status and amount steps each have their own try, so a failure in one leaves the
 * other fields bound, and an outer catch logs anything else. The copy icon puts the client
 * reference id on the clipboard.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.model.ListFino;

public class FinoATMHistory extends BaseAdapter {
    Context mContext;
    List<ListFino> mDataList;

    /**
     * Keeps the given list by reference; it must not be null, since getCount reads its size
     * directly.
     */
    public FinoATMHistory(Context context, List<ListFino> transLedger) {
        mContext = context;
        mDataList = transLedger;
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
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolderItem viewHolder = null;
        try {
            if (view == null) {
                // Requires the context to be an Activity; otherwise the cast throws, the outer
                // catch logs it and the passed view, possibly null, is returned.
                final LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
                view = layoutInflater.inflate(R.layout.fino_history_item, parent, false);
                viewHolder = new ViewHolderItem();
                viewHolder.mobile = view.findViewById(R.id.mobile);
                viewHolder.accntIfsc = view.findViewById(R.id.accnt_ifsc);
                viewHolder.transId = view.findViewById(R.id.trsns_id);
                viewHolder.dateTime = view.findViewById(R.id.date_time);
                viewHolder.amount = view.findViewById(R.id.amount);
                viewHolder.runingBalance = view.findViewById(R.id.running_balance);
                viewHolder.remarks = view.findViewById(R.id.remarks);
                viewHolder.txtRefId = view.findViewById(R.id.txtRefId);
                viewHolder.accNo = view.findViewById(R.id.accnt_no);
                viewHolder.ivCopy = view.findViewById(R.id.ivCopy);
                viewHolder.accntIfscBverlay = view.findViewById(R.id.accnt_ifsc_overlay);
                viewHolder.llBottom = view.findViewById(R.id.llBottom);
                viewHolder.creditDebittext = view.findViewById(R.id.credit_debt_text);
                viewHolder.backCreditDebit = view.findViewById(R.id.colour_back_cred_debt);
                view.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolderItem) view.getTag();
            }
            // Prefix strings are joined straight to the values, so a null mobile number or
            // reference id shows as the text "null" after the prefix.
            viewHolder.mobile.setText(mContext.getString(R.string.mobile_no) + mDataList.get(position).getMobileNo());
            viewHolder.txtRefId.setText(mContext.getString(R.string.ref_id) + mDataList.get(position).getClientRefId());
            // Visibility is set on every bind rather than once at inflation so each row's state
            // does not depend on what a recycled view held; the running balance view is made
            // visible to carry the display message.
            viewHolder.accntIfsc.setVisibility(View.GONE);
            viewHolder.accNo.setVisibility(View.GONE);
            viewHolder.transId.setText(mContext.getResources().getString(R.string.trans_id) + mDataList.get(position).getRrn());
            viewHolder.dateTime.setText(mDataList.get(position).getLogDateTime());
            viewHolder.runingBalance.setVisibility(View.VISIBLE);
            viewHolder.runingBalance.setText(mDataList.get(position).getDisplayMessage());
            viewHolder.remarks.setText(mDataList.get(position).getServiceDesc());
            viewHolder.llBottom.setVisibility(View.GONE);

            try {
                // Status "S" means success and "F" means failure, matched case-insensitively;
                // anything else, including empty or null, shows unknown.
                if ("S".equalsIgnoreCase(mDataList.get(position).getStatus())) {
                    viewHolder.backCreditDebit.setBackgroundResource(R.drawable.credit_background);
                    viewHolder.creditDebittext.setText(mDataList.get(position).getStatusCheck());
                    viewHolder.creditDebittext.setText(mContext.getResources().getString(R.string.success));
                } else if ("F".equalsIgnoreCase(mDataList.get(position).getStatus())) {
                    viewHolder.backCreditDebit.setBackgroundResource(R.drawable.debit_backgroun);
                    viewHolder.creditDebittext.setText(mContext.getResources().getString(R.string.failed));
                } else {
                    viewHolder.backCreditDebit.setBackgroundResource(R.drawable.unknown_background);
                    viewHolder.creditDebittext.setText(mContext.getResources().getString(R.string.unknown));
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }


            try {
                // A null amount hides the view; any non-null value, even an empty string, is shown
                // as the currency prefix plus the value, and visibility is set back to VISIBLE
                // because the recycled row may have been hidden.
                if (mDataList.get(position).getAmount() != null) {
                    viewHolder.amount.setVisibility(View.VISIBLE);
                    viewHolder.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getAmount());
                } else {
                    viewHolder.amount.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            viewHolder.ivCopy.setVisibility(View.VISIBLE);

            // Replaced on every bind with the current position captured, so the copied reference
            // id is that of the item the row now shows.
            viewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(mDataList.get(position).getClientRefId().toString());
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.ref_id_copied), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }


    /**
     * Caches the child views looked up once at inflation so recycled rows skip findViewById.
     */
    public static class ViewHolderItem {
        TextView transId;
        TextView dateTime;
        TextView mobile;
        TextView amount, runingBalance;
        TextView remarks;
        TextView accntIfsc, accNo;
        LinearLayout accntIfscBverlay;
        TextView running_balance;
        ImageView ivCopy;
        TextView creditDebittext, txtClaimRefund;
        FrameLayout backCreditDebit;
        LinearLayout llBottom;
        TextView txtRefId;
    }
}
