/*
 * Fills ListView rows from a list of PgTransDtl wallet entries using the wallet_history_item
 * layout. Each row shows the agent id, the wallet transaction id after the trans_id label, the
 * date, the remarks, the amount after the Rs prefix, and the transaction type with a credit or
 * debit background. A copy icon puts that row's wallet transaction id on the clipboard and shows a
 * toast. Each new row gets a ViewHolderItem, stored as the view's tag, and nested try blocks log
 * failures to Crashlytics so one part can fail without stopping the rest.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.model.PgTransDtl;

public class WalletHistoryAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Must not be null: getCount calls size() outside any try block.
     */
    List<PgTransDtl> mDataList;

    public WalletHistoryAdapter(Context context, List<PgTransDtl> transLedger) {
        mContext = context;
        mDataList = transLedger;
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        try {
            ViewHolderItem mViewHolderItem = null;
            if (convertView == null) {
                // The context is cast to Activity for inflation; it is also used later for
                // resources, the clipboard service and toasts.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.wallet_history_item, viewGroup, false);
                mViewHolderItem = new ViewHolderItem();
                mViewHolderItem.mobile = (TextView) convertView.findViewById(R.id.mobile);
                mViewHolderItem.transId = (TextView) convertView.findViewById(R.id.order_no);
                mViewHolderItem.ivCopy = (ImageView) convertView.findViewById(R.id.ivCopy);
                mViewHolderItem.dateTime = (TextView) convertView.findViewById(R.id.date_time);
                mViewHolderItem.amount = (TextView) convertView.findViewById(R.id.recharge_amount);
                mViewHolderItem.remarks = (TextView) convertView.findViewById(R.id.remarks);
                mViewHolderItem.amountOuterLayout = (FrameLayout) convertView.findViewById(R.id.colour_back_cred_debt);
                mViewHolderItem.creditDebitText = (TextView) convertView.findViewById(R.id.credit_debt_text);
                convertView.setTag(mViewHolderItem);

            } else {
                mViewHolderItem = (ViewHolderItem) convertView.getTag();
            }


            mViewHolderItem.mobile.setText(mDataList.get(position).getAgentId());
            // For example, an id of "W123" shows as the trans_id string followed directly by W123,
            // with no separator added here.
            mViewHolderItem.transId.setText(mContext.getResources().getString(R.string.trans_id)+
                    mDataList.get(position).getWalletTransId());
            mViewHolderItem.dateTime.setText(mDataList.get(position).getDateTime());
            mViewHolderItem.remarks.setText(mDataList.get(position).getRemarks());
            // Amount and type sit in their own try block so that a failure there still leaves the
            // id, date and remarks shown above.
            try {
                mViewHolderItem.amount.setText
                        (mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getTransAmt());
                mViewHolderItem.creditDebitText.setText(mDataList.get(position).getTransType());

                // Only "Debit", compared without regard to case, gets the debit background; any
                // other type, or an unknown or null value, shows as credit.
                if ("Debit".equalsIgnoreCase(mDataList.get(position).getTransType())) {
                    mViewHolderItem.amountOuterLayout.setBackgroundResource(R.drawable.debit_backgroun);
                } else {
                    mViewHolderItem.amountOuterLayout.setBackgroundResource(R.drawable.credit_background);
                }

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            // The copy icon is set visible on every bind, not only when the row is created.
            mViewHolderItem.ivCopy.setVisibility(View.VISIBLE);

            try {
                // A new listener is attached on each bind and captures the final position. It
                // reads mDataList when tapped, so it copies the id at that index in the list at
                // tap time.
                mViewHolderItem.ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses android.content.ClipboardManager.setText, which places the id on
                        // the clipboard as plain text.
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(mDataList.get(position).getWalletTransId());
                        Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception ex) {
            // Catches anything thrown before the inner blocks, such as a failed inflation or a bad
            // index. convertView is then returned as it stands, possibly null.
            Crashlytics.logException(ex);
        }
        return convertView;
    }

    /**
     * Holds one row's views. ivCopy is public, while the other fields are package-private.
     */
    public static class ViewHolderItem {
        public ImageView ivCopy;
        TextView mobile;
        TextView transId;
        TextView dateTime;
        TextView remarks;
        TextView amount;
        TextView creditDebitText;
        FrameLayout amountOuterLayout;
    }
}
