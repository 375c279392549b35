/*
 * Binds a list of remittance details into summary rows showing amount, status, transfer mode and
 * remittance id, with UNKNOWN statuses shown in orange.
 */
package spice.mudra.rbldmt.adapter;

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

import spice.mudra.rbldmt.responses.RBLTransDtls;

public class RBLTransactionAdapter extends BaseAdapter {
    Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null; getCount
     * then reports zero rows.
     */
    List<RBLTransDtls> transDetails = new ArrayList<>();

    public RBLTransactionAdapter(Context context, List<RBLTransDtls> transDetails1) {
        this.mContext = context;
        this.transDetails = transDetails1;

    }

    @Override
    public int getCount() {
        return transDetails == null ? 0 : transDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return transDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * defaultStatusColors is taken once at inflation, before any colour change, so it always holds
     * the layout's own status colours.
     */
    public static class ViewHolderItem {

        TextView firstAmountTextView;
        TextView firstTransactionStatusTextView;
        TextView transferType, accountNumberTextView;
        ColorStateList defaultStatusColors;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem holder;
        try {
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                convertView = inflater.inflate(R.layout.payment_summary_list_item, parent, false);
                holder = new ViewHolderItem();

                holder.firstAmountTextView = convertView.findViewById(R.id.firstAmountTextView);
                holder.firstTransactionStatusTextView = convertView.findViewById(R.id.firstTransactionStatusTextView);
                holder.defaultStatusColors = holder.firstTransactionStatusTextView.getTextColors();
                holder.transferType = convertView.findViewById(R.id.transferType);
                holder.accountNumberTextView = convertView.findViewById(R.id.accountNumberTextView);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolderItem) convertView.getTag();

            }

            // The account number view shows the remittance id, not an account number.
            holder.accountNumberTextView.setText(transDetails.get(position).getRemittanceId());

            try {
                // A mode of "IMPS" with id "R1" shows "IMPS(R1)", and an empty id shows just
                // "IMPS". A null id throws on equals, and the catch falls back to the mode alone.
                if (transDetails.get(position).getRemittanceId().equals("")) {
                    holder.transferType.setText(transDetails.get(position).getRemitteMode());

                } else {
                    holder.transferType.setText(transDetails.get(position).getRemitteMode() + "(" + transDetails.get(position).getRemittanceId() + ")");


                }

            } catch (Exception e) {
                holder.transferType.setText(transDetails.get(position).getRemitteMode());

            }

            try {
                holder.firstTransactionStatusTextView.setText(transDetails.get(position).getRemitteStatus());
                holder.firstAmountTextView.setText(mContext.getResources().getString(R.string.Rs) + transDetails.get(position).getAmount());


                try {
                    // Only UNKNOWN gets a colour. Other rows get the layout's original colour back,
                    // so recycled rows do not keep the orange from an earlier UNKNOWN row.
                    holder.firstTransactionStatusTextView.setTextColor(holder.defaultStatusColors);
                    // A null status throws here; it is not a NotFoundException, so the outer catch
                    // logs it after the amount and status text are already set.
                    if (transDetails.get(position).getRemitteStatus().equalsIgnoreCase("UNKNOWN")) {
                        holder.firstTransactionStatusTextView.setTextColor(mContext.getResources().getColor(R.color.orange_color));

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
        return convertView;
    }


}
