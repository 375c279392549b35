/*
 * Binds a list of RKBTxnDetailTrans entries into payment summary rows, each showing the remittance
 * id, transfer type, status and amount. Rows are recycled through a ViewHolderItem tag, and the
 * status text's original colours are saved at inflation so a recycled row can be reset. Errors
 * while binding are logged to Crashlytics and the row is returned as far as it was filled.
 */
package spice.mudra.rkbYesModule;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

class RKBYBLTransactionAdapter extends BaseAdapter {

    Context mContext;

    /**
     * The empty-list default is replaced by the constructor's argument, which may be null;
     * getCount covers that case by reporting zero rows.
     */
    List<RKBTxnDetailTrans> transDetails = new ArrayList<>();

    public static class ViewHolderItem {

        TextView firstAmountTextView;
        TextView firstTransactionStatusTextView;
        TextView accountNumberTextView;
        TextView transferType;
        /**
         * Captured from the freshly inflated layout before any recolouring, so it holds the
         * layout's own colours.
         */
        ColorStateList defaultStatusColors;
    }

    public RKBYBLTransactionAdapter(Context context, List<RKBTxnDetailTrans> transDetails) {
        this.mContext = context;
        this.transDetails = transDetails;
    }

    @Override
    public int getCount() {
        if (transDetails == null)
            return 0;
        return transDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return transDetails.get(position);
    }

    /**
     * All rows report id 0, so positions are the only way to tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {

            ViewHolderItem viewHolderItem;
            if (view == null) {

                viewHolderItem = new ViewHolderItem();
                // mContext must be an Activity; otherwise the cast throws, the outer catch logs
                // it, and null is returned when no view was recycled.
                LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
                view = layoutInflater.inflate(R.layout.payment_summary_list_item, parent, false);

                viewHolderItem.firstAmountTextView = (TextView) view.findViewById(R.id.firstAmountTextView);
                viewHolderItem.firstTransactionStatusTextView = (TextView) view.findViewById(R.id.firstTransactionStatusTextView);
                viewHolderItem.defaultStatusColors = viewHolderItem.firstTransactionStatusTextView.getTextColors();
                viewHolderItem.transferType = (TextView) view.findViewById(R.id.transferType);
                viewHolderItem.accountNumberTextView = (TextView) view.findViewById(R.id.accountNumberTextView);
                view.setTag(viewHolderItem);

            } else {
                viewHolderItem = (ViewHolderItem) view.getTag();
            }

            try {
                viewHolderItem.accountNumberTextView.setText(transDetails.get(position).getRemittanceId());
                try {
                    // With transType "IMPS" and remittance id "R12" this shows "IMPS(R12)", while
                    // an empty id shows just "IMPS". A null id throws here, and the catch falls
                    // back to the type alone.
                    if (transDetails.get(position).getRemittanceId().equals("")) {
                        viewHolderItem.transferType.setText(transDetails.get(position).getTransType());
                    } else {
                        viewHolderItem.transferType.setText(transDetails.get(position).getTransType() + "(" + transDetails.get(position).getRemittanceId() + ")");
                    }
                } catch (Exception e) {
                    viewHolderItem.transferType.setText(transDetails.get(position).getTransType());
                }
                viewHolderItem.firstTransactionStatusTextView.setText(transDetails.get(position).getTransStatus());
                // Amount is the R.string.Rs prefix joined directly to getSlotAmount, with no
                // number formatting.
                viewHolderItem.firstAmountTextView.setText(mContext.getResources().getString(R.string.Rs) + transDetails.get(position).getSlotAmount());

                try {
                    // Only UNKNOWN recolours the status text to orange. Any other status gets
                    // the layout's original colour back, so a recycled row is reset.
                    if (transDetails.get(position).getTransStatus().equalsIgnoreCase("UNKNOWN")) {
                        viewHolderItem.firstTransactionStatusTextView.setTextColor(mContext.getResources().getColor(R.color.orange_color));
                    } else {
                        viewHolderItem.firstTransactionStatusTextView.setTextColor(viewHolderItem.defaultStatusColors);
                    }

                } catch (Resources.NotFoundException e) {
                    Crashlytics.logException(e);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }
}
