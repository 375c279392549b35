/*
 * Fills ListView rows from a list of TransDetail records using the payment_summary_list_item
 * layout. Each row shows the remittance id, the transfer type (with the bank RRN in brackets when
 * there is one), the status and the amount. Each new row gets a ViewHolderItem, stored as the
 * view's tag, so a recycled row skips the findViewById lookups. Exceptions while filling a row are
 * logged to Crashlytics, and the row is returned with whatever was set before the failure.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.model.TransDetail;

public class TransactionSummaryAdapter extends BaseAdapter {
    /**
     * The constructor always replaces this empty list with its argument, which may be null;
     * getCount is the only method here that allows for null.
     */
    List<TransDetail> transDetails = new ArrayList<>();
    /**
     * Must be an Activity, because getView casts it to inflate rows; a plain Context throws
     * ClassCastException there, which is logged, and getView returns null.
     */
    Context mContext;

    public TransactionSummaryAdapter(Context context, List<TransDetail> mtransDetails) {
        this.mContext = context;
        this.transDetails = mtransDetails;

    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never calls getView or getItem against
        // it.
        return transDetails == null ? 0 : transDetails.size();
    }

    @Override
    public Object getItem(int i) {
        return transDetails.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        try {
            ViewHolderItem mViewHolderItem = null;
            // Inflation and view lookups happen only when there is no recycled row to reuse.
            if (convertView == null) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.payment_summary_list_item, viewGroup, false);
                mViewHolderItem = new ViewHolderItem();
                mViewHolderItem.firstAmountTextView = (TextView) convertView.findViewById(R.id.firstAmountTextView);
                mViewHolderItem.firstTransactionStatusTextView = (TextView) convertView.findViewById(R.id.firstTransactionStatusTextView);
                // The layout's own status colours are saved once, before any row changes them, so
                // a recycled row that was turned orange for UNKNOWN can be put back.
                mViewHolderItem.defaultStatusColors = mViewHolderItem.firstTransactionStatusTextView.getTextColors();
                mViewHolderItem.transferType = (TextView) convertView.findViewById(R.id.transferType);
                mViewHolderItem.accountNumberTextView = (TextView) convertView.findViewById(R.id.accountNumberTextView);
                convertView.setTag(mViewHolderItem);

            } else {
                mViewHolderItem = (ViewHolderItem) convertView.getTag();
            }

            try {
                mViewHolderItem.accountNumberTextView.setText(transDetails.get(i).getRemittanceId());
                try {
                    // Example: type "IMPS" with RRN "12345" shows "IMPS(12345)", and with an empty
                    // RRN shows "IMPS". A null RRN throws NullPointerException, and the catch
                    // below falls back to the type alone.
                    if (transDetails.get(i).getBankRrn().equals("")) {
                        mViewHolderItem.transferType.setText((transDetails.get(i).getTransType()));
                    } else {
                        mViewHolderItem.transferType.setText(transDetails.get(i).getTransType() + "(" + transDetails.get(i).getBankRrn() + ")");

                    }

                } catch (Exception e) {
                    mViewHolderItem.transferType.setText((transDetails.get(i).getTransType()));

                }
                mViewHolderItem.firstTransactionStatusTextView.setText(transDetails.get(i).getStatus());
                try {
                    // "UNKNOWN" is shown in orange; other statuses get the row's original colour.
                    if (transDetails.get(i).getStatus().equalsIgnoreCase("UNKNOWN")) {
                        mViewHolderItem.firstTransactionStatusTextView.setTextColor(mContext.getResources().getColor(R.color.orange_color));
                    } else {
                        mViewHolderItem.firstTransactionStatusTextView.setTextColor(mViewHolderItem.defaultStatusColors);
                    }
                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }
                // The Rs string is prefixed to the raw amount text. For example, an amount of
                // "500" shows as the Rs prefix followed by 500.
                mViewHolderItem.firstAmountTextView.setText(mContext.getResources().getString(R.string.Rs) + transDetails.get(i).getAmount());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception exp) {
            Crashlytics.logException(exp);
        }

        // This is null if inflation failed on a fresh row.
        return convertView;
    }

    /**
     * Caches one row's views and the status text's original colours, created once per inflated
     * row.
     */
    public static class ViewHolderItem {
        TextView transferType;
        TextView accountNumberTextView;
        TextView firstAmountTextView;
        TextView firstTransactionStatusTextView;
        ColorStateList defaultStatusColors;
    }
}
